/*
 * Declares the typed view holder for the item_camera_new layout. The root ConstraintLayout and two
 * TextViews arrive once through the constructor. The item and listener variables sit in protected
 * fields that a concrete subclass fills and turns into view updates. Every static factory ends in
 * ViewDataBinding with R.layout.item_camera_new, so the object returned is the subclass tied to
 * that layout, either freshly inflated or attached to a view that already has it.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.CameraItemBean;
import com.velsario.carlicense.viewmodel.CameraSearchViewModel;

public abstract class ItemCameraNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItemCameraNew;

  @NonNull
  public final TextView tvCameraDate;

  @NonNull
  public final TextView tvCameraName;

  /**
   * Holds whatever setItem last received, which may be null; getItem returns it unchanged.
   */
  @Bindable
  protected CameraItemBean mItem;

  @Bindable
  protected CameraSearchViewModel.ViewClickListener mListener;

  /**
   * Views are assigned in the order the subclass passes them and never change afterwards, so
   * holders may keep these references for the binding's lifetime.
   */
  public ItemCameraNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItemCameraNew, TextView tvCameraDate, TextView tvCameraName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemCameraNew = layoutItemCameraNew;
    this.tvCameraDate = tvCameraDate;
    this.tvCameraName = tvCameraName;
  }

  public abstract void setItem(@Nullable CameraItemBean item);

  @Nullable
  public CameraItemBean getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable CameraSearchViewModel.ViewClickListener listener);

  @Nullable
  public CameraSearchViewModel.ViewClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraNewBinding>inflateInternal(inflater, R.layout.item_camera_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is not added to any ViewGroup.
    return ViewDataBinding.<ItemCameraNewBinding>inflateInternal(inflater, R.layout.item_camera_new, null, false, component);
  }

  public static ItemCameraNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_camera_new layout, the id handed to bind.
    return (ItemCameraNewBinding)bind(component, view, R.layout.item_camera_new);
  }
}
