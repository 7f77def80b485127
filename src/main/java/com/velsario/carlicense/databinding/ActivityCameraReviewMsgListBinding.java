/*
 * Holds typed references to the views of the camera review message list layout and to the bound
 * CameraReviewViewModel, and offers static factories that inflate or attach that layout. Overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads hand R.layout.activity_camera_review_msg_list to the ViewDataBinding helpers and
 * cast the result to this type. setViewModel is left abstract, so the subclass decides how a new
 * model triggers a rebind.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.view.EasyRefreshLayout;
import com.velsario.carlicense.viewmodel.CameraReviewViewModel;

public abstract class ActivityCameraReviewMsgListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutAdBanner;

  @NonNull
  public final EasyRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomerTitleBar titleBar;

  /**
   * Protected so the subclass setter can store the model; getViewModel returns it, or null until a
   * model has been set.
   */
  @Bindable
  protected CameraReviewViewModel mViewModel;

  public ActivityCameraReviewMsgListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutAdBanner, EasyRefreshLayout swipeRefreshLayout,
      CustomerTitleBar titleBar) {
    // The local field count tells the base class how many observable slots the subclass will
    // register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdBanner = layoutAdBanner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable CameraReviewViewModel viewModel);

  @Nullable
  public CameraReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCameraReviewMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never configure one get the same result as the
    // component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraReviewMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ActivityCameraReviewMsgListBinding>inflateInternal(inflater, R.layout.activity_camera_review_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraReviewMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraReviewMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityCameraReviewMsgListBinding>inflateInternal(inflater, R.layout.activity_camera_review_msg_list, null, false, component);
  }

  public static ActivityCameraReviewMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraReviewMsgListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of activity_camera_review_msg_list; the result is cast
    // to this binding type.
    return (ActivityCameraReviewMsgListBinding)bind(component, view, R.layout.activity_camera_review_msg_list);
  }
}
