/*
 * Gives typed access to the dialog_edit layout: seven views with ids, including the etEditText
 * input, become public final fields, and a nullable DialogHostFragment is the one bindable
 * variable. The inflate overloads create the view tree and the bind overloads wrap a tree that
 * already exists. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated forms, which call ViewDataBinding with R.layout.dialog_edit. The
 * subclass finds the views and implements setFragment.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;

import dialog.DialogHostFragment;

public abstract class DialogEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText etEditText;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Written only by the subclass's setFragment; getFragment returns it unchanged and it is null
   * before any set.
   */
  @Bindable
  protected DialogHostFragment mFragment;

  /**
   * View parameters arrive in alphabetical field order, and the subclass must pass the matching
   * view to each one.
   */
  public DialogEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, EditText etEditText, TextView ivClose, TextView tvOk,
      TextView tvQuote, TextView tvTips, TextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.etEditText = etEditText;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
    this.tvQuote = tvQuote;
    this.tvTips = tvTips;
    this.tvTopTitle = tvTopTitle;
  }

  public abstract void setFragment(@Nullable DialogHostFragment fragment);

  @Nullable
  public DialogHostFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditBinding>inflateInternal(inflater, R.layout.dialog_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container or dialog itself.
    return ViewDataBinding.<DialogEditBinding>inflateInternal(inflater, R.layout.dialog_edit, null, false, component);
  }

  public static DialogEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding class by the layout id given here; a view from
    // another layout makes the cast throw ClassCastException.
    return (DialogEditBinding) ViewDataBinding.bind(component, view, R.layout.dialog_edit);
  }
}
