/*
 * Gives typed access to the dialog_radio_group layout: five views with ids, including the etRemark
 * input, become fields, and a RadioGroupFragment is the bindable variable. Static inflate creates
 * the tree from that layout and static bind wraps an existing tree. Both route through
 * ViewDataBinding with the layout id, and the non-deprecated overloads supply DataBindingUtil's
 * default component. The subclass implements setFragment, and getFragment reads mFragment.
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
import com.velsario.carlicense.fragment.RadioGroupFragment;

public abstract class DialogRadioGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvHintContent;

  /**
   * Typed as RadioGroupFragment, so the subclass's setVariable casts incoming values to that type.
   */
  @Bindable
  protected RadioGroupFragment mFragment;

  /**
   * Stores the five views handed in by the subclass; no view is looked up here.
   */
  public DialogRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, EditText etRemark, TextView tvBtnLeft, TextView tvBtnRight,
      TextView tvHintContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.etRemark = etRemark;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvHintContent = tvHintContent;
  }

  public abstract void setFragment(@Nullable RadioGroupFragment fragment);

  @Nullable
  public RadioGroupFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, root may be null when attachToRoot is false; with attachToRoot true the
    // inflated tree is added to root.
    return ViewDataBinding.<DialogRadioGroupBinding>inflateInternal(inflater, R.layout.dialog_radio_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogRadioGroupBinding>inflateInternal(inflater, R.layout.dialog_radio_group, null, false, component);
  }

  public static DialogRadioGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRadioGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_radio_group tree.
    return (DialogRadioGroupBinding) ViewDataBinding.bind(component, view, R.layout.dialog_radio_group);
  }
}
