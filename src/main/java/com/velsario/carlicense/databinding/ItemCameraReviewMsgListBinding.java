/*
 * Declares the typed view holder for the item_camera_review_msg_list layout. A root
 * ConstraintLayout and five TextViews are handed in once through the constructor. A single
 * bindable variable holds a CameraReviewViewModel for the subclass to apply. The static inflate
 * and bind factories all end in ViewDataBinding with R.layout.item_camera_review_msg_list,
 * returning the subclass tied to that layout. It declares no item bean or click listener variable,
 * so any per-row data must reach these views another way.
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
import com.velsario.carlicense.viewmodel.CameraReviewViewModel;

public abstract class ItemCameraReviewMsgListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvGoCameraLocation;

  @NonNull
  public final TextView tvQuoteText;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Set through the abstract setViewModel; getViewModel returns the stored value, which may be
   * null.
   */
  @Bindable
  protected CameraReviewViewModel mViewModel;

  /**
   * Views arrive in the order the subclass passes them and are final, so references taken from
   * them stay valid for the binding's life.
   */
  public ItemCameraReviewMsgListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutItemRoot, TextView tvCameraName,
      TextView tvDateTime, TextView tvGoCameraLocation, TextView tvQuoteText,
      TextView tvReplyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemRoot = layoutItemRoot;
    this.tvCameraName = tvCameraName;
    this.tvDateTime = tvDateTime;
    this.tvGoCameraLocation = tvGoCameraLocation;
    this.tvQuoteText = tvQuoteText;
    this.tvReplyContent = tvReplyContent;
  }

  public abstract void setViewModel(@Nullable CameraReviewViewModel viewModel);

  @Nullable
  public CameraReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCameraReviewMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraReviewMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraReviewMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraReviewMsgListBinding>inflateInternal(inflater, R.layout.item_camera_review_msg_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCameraReviewMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is not added to any ViewGroup.
    return ViewDataBinding.<ItemCameraReviewMsgListBinding>inflateInternal(inflater, R.layout.item_camera_review_msg_list, null, false, component);
  }

  public static ItemCameraReviewMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraReviewMsgListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an item_camera_review_msg_list layout, the id
    // handed to bind.
    return (ItemCameraReviewMsgListBinding)bind(component, view, R.layout.item_camera_review_msg_list);
  }
}
