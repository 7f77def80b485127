/*
 * Declares the typed binding for the key-value row. It holds final references to the arrow image,
 * the key and value texts, the divider and the red-dot view. Its inflate and bind entry points all
 * end in the library's inflateInternal or bind with R.layout.item_key_value. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated overloads that take
 * one.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;

public abstract class ItemKeyValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vRedPoint;

  public ItemKeyValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvKey, TextView tvValue, View vLine, View vRedPoint) {
    // The local field count goes straight to the base class, which sizes its observable tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
    this.vLine = vLine;
    this.vRedPoint = vRedPoint;
  }

  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKeyValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: when attachToRoot is true the
    // inflated row is added to root, and otherwise root only supplies layout params.
    return ViewDataBinding.<ItemKeyValueBinding>inflateInternal(inflater, R.layout.item_key_value, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and the row is not attached.
    return ViewDataBinding.<ItemKeyValueBinding>inflateInternal(inflater, R.layout.item_key_value, null, false, component);
  }

  @Deprecated
  public static ItemKeyValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_key_value, and the layout id tells the
    // library which binding class to build.
    return (ItemKeyValueBinding)bind(component, view, R.layout.item_key_value);
  }
}
