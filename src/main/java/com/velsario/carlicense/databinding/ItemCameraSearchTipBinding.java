/*
 * Abstract binding for a camera search suggestion row. It holds the row root plus a map Tip and a
 * CameraSearchViewModel.ViewClickListener, which the concrete binding applies. Every inflate
 * overload ends in inflateInternal with R.layout.item_camera_search_tip, supplying the default
 * DataBindingComponent when none is given. bind returns the binding for a view already inflated
 * from that layout.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.help.Tip;
import com.velsario.carlicense.R;
import com.velsario.carlicense.viewmodel.CameraSearchViewModel;

public abstract class ItemCameraSearchTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItemInputTip;

  @Bindable
  protected Tip mItem;

  @Bindable
  protected CameraSearchViewModel.ViewClickListener mListener;

  public ItemCameraSearchTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItemInputTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemInputTip = layoutItemInputTip;
  }

  @Nullable
  public Tip getItem() {
    return mItem;
  }

  @Nullable
  public CameraSearchViewModel.ViewClickListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable Tip item);

  public abstract void setListener(@Nullable CameraSearchViewModel.ViewClickListener listener);

  @NonNull
  public static ItemCameraSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraSearchTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root has no layout parent until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraSearchTipBinding>inflateInternal(inflater, R.layout.item_camera_search_tip, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCameraSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged, so attachToRoot true adds the row
    // to root during inflation.
    return ViewDataBinding.<ItemCameraSearchTipBinding>inflateInternal(inflater, R.layout.item_camera_search_tip, root, attachToRoot, component);
  }

  public static ItemCameraSearchTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraSearchTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view using the item_camera_search_tip layout
    // id.
    return (ItemCameraSearchTipBinding)bind(component, view, R.layout.item_camera_search_tip);
  }
}
