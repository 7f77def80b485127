/*
 * Declares the binding for a video course row. It keeps final references to the six views of the
 * item_video_course layout and to two bindable values, a course item and a click listener, whose
 * setters subclasses supply. Every static inflate and bind method passes that layout id to
 * ViewDataBinding. The overloads without a component use the default component from
 * DataBindingUtil.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.VideoCourseBean;
import com.velsario.carlicense.viewmodel.VideoCourseViewModel;

public abstract class ItemVideoCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHolder;

  /**
   * Read by getItem; the subclass setter writes it and also schedules a rebind.
   */
  @Bindable
  protected VideoCourseBean mItem;

  @Bindable
  protected VideoCourseViewModel.CourseItemClickListener mListener;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass registers; the
   * view arguments are stored as given.
   */
  public ItemVideoCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlay, ImageView ivVideoCover, ConstraintLayout layoutItemRoot, TextView tvDesc,
      TextView tvTitle, View vHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlay = imgPlay;
    this.ivVideoCover = ivVideoCover;
    this.layoutItemRoot = layoutItemRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vHolder = vHolder;
  }

  public abstract void setItem(@Nullable VideoCourseBean item);

  @Nullable
  public VideoCourseBean getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable VideoCourseViewModel.CourseItemClickListener listener);

  @Nullable
  public VideoCourseViewModel.CourseItemClickListener getListener() {
    return mListener;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; with a null root the view is
   * left unattached.
   */
  @NonNull
  public static ItemVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemVideoCourseBinding>inflateInternal(inflater, R.layout.item_video_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, the same as calling the four-argument form with
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemVideoCourseBinding>inflateInternal(inflater, R.layout.item_video_course, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ItemVideoCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding ViewDataBinding creates for the view, and the result is
    // cast to this type.
    return (ItemVideoCourseBinding)bind(bindingComponent, view, R.layout.item_video_course);
  }
}
