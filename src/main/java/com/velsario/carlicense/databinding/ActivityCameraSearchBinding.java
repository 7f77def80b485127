/*
 * Holds typed references to the camera search layout's views, such as the key input, its clear
 * icon, a map, two lists, text labels and a back icon, plus two bindable variables: a
 * CameraSearchViewModel and its ViewClickListener. Static inflate and bind factories load or
 * attach R.layout.activity_camera_search, and overloads without a component route through
 * DataBindingUtil's default component. Both setters are abstract, and the getters return whatever
 * a subclass has stored, null until it is set.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.velsario.carlicense.R;
import com.velsario.carlicense.viewmodel.CameraSearchViewModel;

public abstract class ActivityCameraSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputKey;

  @NonNull
  public final ImageView ivCloseInput;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerViewNew;

  @NonNull
  public final RecyclerView recyclerViewTips;

  @NonNull
  public final TextView tvGoCameraDetail;

  @NonNull
  public final TextView tvShowCameraNew;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final View vShowCameraNew;

  /**
   * Protected so the subclass's setListener can store it; getListener returns null until then.
   */
  @Bindable
  protected CameraSearchViewModel.ViewClickListener mListener;

  @Bindable
  protected CameraSearchViewModel mViewModel;

  public ActivityCameraSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputKey, ImageView ivCloseInput, MapView mapView,
      RecyclerView recyclerViewNew, RecyclerView recyclerViewTips, TextView tvGoCameraDetail,
      TextView tvShowCameraNew, ImageView vBack, View vShowCameraNew) {
    // Every view field is final and assigned once here from the views passed in, so later code
    // reads them without null checks on the annotated fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputKey = etInputKey;
    this.ivCloseInput = ivCloseInput;
    this.mapView = mapView;
    this.recyclerViewNew = recyclerViewNew;
    this.recyclerViewTips = recyclerViewTips;
    this.tvGoCameraDetail = tvGoCameraDetail;
    this.tvShowCameraNew = tvShowCameraNew;
    this.vBack = vBack;
    this.vShowCameraNew = vShowCameraNew;
  }

  public abstract void setListener(@Nullable CameraSearchViewModel.ViewClickListener listener);

  @Nullable
  public CameraSearchViewModel.ViewClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable CameraSearchViewModel viewModel);

  @Nullable
  public CameraSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the result matches the component overload when none is
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityCameraSearchBinding>inflateInternal(inflater, R.layout.activity_camera_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the layout detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityCameraSearchBinding>inflateInternal(inflater, R.layout.activity_camera_search, null, false, component);
  }

  public static ActivityCameraSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of activity_camera_search; the result is cast to this
    // binding type.
    return (ActivityCameraSearchBinding)bind(component, view, R.layout.activity_camera_search);
  }
}
