/*
 * Declares the typed binding for the popup item layout. It exposes the layout's single text view
 * and offers inflate and bind entry points that resolve to R.layout.item_popup. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;

public abstract class ItemPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTextView;

  public ItemPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text view is the only child kept, and callers set its text directly.
    this.tvTextView = tvTextView;
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated item is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemPopupBinding>inflateInternal(inflater, R.layout.item_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item is inflated detached and without parent layout params.
    return ViewDataBinding.<ItemPopupBinding>inflateInternal(inflater, R.layout.item_popup, null, false, component);
  }

  @Deprecated
  public static ItemPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_popup.
    return (ItemPopupBinding)bind(component, view, R.layout.item_popup);
  }
}
