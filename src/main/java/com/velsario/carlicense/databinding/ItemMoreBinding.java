/*
 * Declares the typed binding for the "more" row. It exposes the row layout and its text view and
 * keeps the bindable item and click listener that the implementing class fills in. It also
 * provides inflate and bind entry points for R.layout.item_more. The implementation's setters
 * write mItem and mListener, and the getters here return them, so a read-back value is whatever
 * was last set.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.MyPointInfoBean;
import com.velsario.carlicense.viewmodel.SelectPointViewModel;

public abstract class ItemMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TextView tvMore;

  @Bindable
  protected MyPointInfoBean mItem;

  @Bindable
  protected View.OnClickListener mListener;

  public ItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItemRoot, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemRoot = layoutItemRoot;
    this.tvMore = tvMore;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind, so the text updates on the
   * next binding pass.
   */
  public abstract void setItem(@Nullable MyPointInfoBean item);

  @Nullable
  public MyPointInfoBean getItem() {
    return mItem;
  }

  /**
   * A null listener is allowed, and the implementation then ignores clicks.
   */
  public abstract void setListener(
      @Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemMoreBinding>inflateInternal(inflater, R.layout.item_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ItemMoreBinding>inflateInternal(inflater, R.layout.item_more, null, false, component);
  }

  @Deprecated
  public static ItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_more.
    return (ItemMoreBinding)bind(component, view, R.layout.item_more);
  }
}
