/*
 * Declares the typed view holder for the item_camera_review layout. Eight views are handed in once
 * by the subclass constructor. It also has three bindable variables: a CameraDiscussBean item, a
 * CameraDetailViewModel.ClickHandler and a CameraDetailViewModel. The subclass setters fill the
 * protected fields, and the plain getters return them. Each static factory resolves to
 * ViewDataBinding with R.layout.item_camera_review, either inflating a fresh layout or attaching
 * to a view that already has it.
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
import com.velsario.carlicense.bean.CameraDiscussBean;
import com.velsario.carlicense.viewmodel.CameraDetailViewModel;

public abstract class ItemCameraReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCameraAction;

  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TextView tvActionDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvUserId;

  /**
   * The comment bean whose fields the subclass spreads over the text, icon and visibility of the
   * views; may be null.
   */
  @Bindable
  protected CameraDiscussBean mItem;

  /**
   * Receives clicks on the root and on the delete text; while null, both clicks have no effect.
   */
  @Bindable
  protected CameraDetailViewModel.ClickHandler mListener;

  /**
   * Kept only for getViewModel: the subclass setter neither marks a change nor triggers a rebind.
   */
  @Bindable
  protected CameraDetailViewModel mViewModel;

  /**
   * tvQuote and tvReply are passed in like the others, yet the subclass binds no value to them.
   */
  public ItemCameraReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCameraAction, ConstraintLayout layoutItemRoot, TextView tvActionDelete,
      TextView tvContent, TextView tvDateTime, TextView tvQuote, TextView tvReply,
      TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCameraAction = ivCameraAction;
    this.layoutItemRoot = layoutItemRoot;
    this.tvActionDelete = tvActionDelete;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvQuote = tvQuote;
    this.tvReply = tvReply;
    this.tvUserId = tvUserId;
  }

  public abstract void setItem(@Nullable CameraDiscussBean item);

  @Nullable
  public CameraDiscussBean getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable CameraDetailViewModel.ClickHandler listener);

  @Nullable
  public CameraDetailViewModel.ClickHandler getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable CameraDetailViewModel viewModel);

  @Nullable
  public CameraDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCameraReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraReviewBinding>inflateInternal(inflater, R.layout.item_camera_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCameraReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is not added to any ViewGroup.
    return ViewDataBinding.<ItemCameraReviewBinding>inflateInternal(inflater, R.layout.item_camera_review, null, false, component);
  }

  public static ItemCameraReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_camera_review layout, the id handed to
    // bind.
    return (ItemCameraReviewBinding)bind(component, view, R.layout.item_camera_review);
  }
}
