/*
 * Exposes the views of the dialog_car_number layout as public final fields, and holds a
 * DialogHostFragment as its one bindable variable. Callers get an instance from the static inflate
 * overloads, which inflate the layout, or from the bind overloads, which attach to a view already
 * inflated from that layout. Every overload ends in a ViewDataBinding helper called with
 * R.layout.dialog_car_number. The concrete subclass passes the located views to the constructor
 * and implements setFragment, while getFragment here reads the shared mFragment field.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;

import dialog.DialogHostFragment;

public abstract class DialogCarNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final CardView vipRightCardView;

  /**
   * Stored by the subclass's setFragment and read back by getFragment; null until a value is set.
   */
  @Bindable
  protected DialogHostFragment mFragment;

  /**
   * Receives views the subclass has already located and stores each argument in the field of the
   * same name; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  public DialogCarNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, TextView ivClose, RecyclerView numberRecyclerView, TextView tvOk,
      TextView tvQuote, TextView tvTips, TextView tvTopTitle, CardView vipRightCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.ivClose = ivClose;
    this.numberRecyclerView = numberRecyclerView;
    this.tvOk = tvOk;
    this.tvQuote = tvQuote;
    this.tvTips = tvTips;
    this.tvTopTitle = tvTopTitle;
    this.vipRightCardView = vipRightCardView;
  }

  public abstract void setFragment(@Nullable DialogHostFragment fragment);

  @Nullable
  public DialogHostFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload called with DataBindingUtil's process-wide default
    // component, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, with attachToRoot false root only supplies layout parameters and
    // the inflated tree is not added to it.
    return ViewDataBinding.<DialogCarNumberBinding>inflateInternal(inflater, R.layout.dialog_car_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<DialogCarNumberBinding>inflateInternal(inflater, R.layout.dialog_car_number, null, false, component);
  }

  public static DialogCarNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCarNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by the layout id, so the cast holds only when
    // view is the root of a dialog_car_number tree.
    return (DialogCarNumberBinding) ViewDataBinding.bind(component, view, R.layout.dialog_car_number);
  }
}
