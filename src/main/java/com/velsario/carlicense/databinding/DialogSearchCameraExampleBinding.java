/*
 * Holds typed references to the dialog_search_camera_example layout, two ImageViews and three
 * TextViews, plus a CameraExampleFragment as its bindable variable. The inflate overloads build
 * the tree from that layout, and the bind overloads attach to a tree already built. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with the layout id. The concrete subclass locates the views and implements
 * setFragment.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.CameraExampleFragment;

public abstract class DialogSearchCameraExampleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final TextView tvAppendDesc;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvChecked;

  /**
   * Assigned by setFragment in the subclass and returned by getFragment; it stays null until then.
   */
  @Bindable
  protected CameraExampleFragment mFragment;

  /**
   * Parameters are in field-name order, and the subclass maps its slot indexes onto them.
   */
  public DialogSearchCameraExampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChecked, ImageView ivExample, TextView tvAppendDesc,
      TextView tvBtnRight, TextView tvChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.ivExample = ivExample;
    this.tvAppendDesc = tvAppendDesc;
    this.tvBtnRight = tvBtnRight;
    this.tvChecked = tvChecked;
  }

  public abstract void setFragment(@Nullable CameraExampleFragment fragment);

  @Nullable
  public CameraExampleFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogSearchCameraExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it matches the four-argument form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchCameraExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the new tree to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogSearchCameraExampleBinding>inflateInternal(inflater, R.layout.dialog_search_camera_example, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchCameraExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchCameraExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached until the caller places it.
    return ViewDataBinding.<DialogSearchCameraExampleBinding>inflateInternal(inflater, R.layout.dialog_search_camera_example, null, false, component);
  }

  public static DialogSearchCameraExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchCameraExampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from dialog_search_camera_example, since the binding class
    // is chosen by that layout id.
    return (DialogSearchCameraExampleBinding) ViewDataBinding.bind(component, view, R.layout.dialog_search_camera_example);
  }
}
