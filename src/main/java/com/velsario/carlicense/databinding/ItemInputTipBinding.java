/*
 * Abstract binding for an input tip row. It keeps the location icon, row root and name text view
 * handed over by a concrete subclass, and offers getters for the bound Tip and listener, whose
 * setters the subclass must provide. All inflate overloads reach inflateInternal with
 * R.layout.item_input_tip, substituting the default DataBindingComponent when none is passed. bind
 * looks up the binding of a view already inflated from that layout.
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

import com.amap.api.services.help.Tip;
import com.velsario.carlicense.R;
import com.velsario.carlicense.viewmodel.SelectPointViewModel;

/**
 * Base binding for an input-tip row: a Tip and a View.OnClickListener, with the
 * location icon, row root and name text exposed.
 */
public abstract class ItemInputTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPointLocation;

  @NonNull
  public final ConstraintLayout layoutItemInputTip;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected Tip mItem;

  @Bindable
  protected View.OnClickListener mListener;

  public ItemInputTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPointLocation, ConstraintLayout layoutItemInputTip, TextView nameView) {
    // The local field count comes from the subclass and passes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPointLocation = ivPointLocation;
    this.layoutItemInputTip = layoutItemInputTip;
    this.nameView = nameView;
  }

  @Nullable
  public Tip getItem() {
    return mItem;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable Tip item);

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ItemInputTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInputTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputTipBinding>inflateInternal(inflater, R.layout.item_input_tip, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemInputTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through, so attachToRoot true adds the row to root during
    // inflation.
    return ViewDataBinding.<ItemInputTipBinding>inflateInternal(inflater, R.layout.item_input_tip, root, attachToRoot, component);
  }

  public static ItemInputTipBinding bind(@NonNull View view) {
    // Supplies the default component before delegating to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputTipBinding)bind(component, view, R.layout.item_input_tip);
  }
}
