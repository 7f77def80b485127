/*
 * Declares the typed binding for the point row layout. It holds final references to the route icon
 * and route label, the title, description and distance texts, the split line and the root
 * ConstraintLayout. Its inflate and bind overloads differ only in the arguments they accept. Those
 * without a component use DataBindingUtil's default one, and all of them end in the library's
 * inflateInternal or bind with R.layout.item_point.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;

public abstract class ItemPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRouteTo;

  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRouteTo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSplitLine;

  public ItemPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRouteTo, ConstraintLayout layoutItemRoot, TextView tvDesc, TextView tvDistance,
      TextView tvRouteTo, TextView tvTitle, View vSplitLine) {
    // The base class receives only the component, root and local field count, and the views are
    // kept in this class's final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRouteTo = ivRouteTo;
    this.layoutItemRoot = layoutItemRoot;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvRouteTo = tvRouteTo;
    this.tvTitle = tvTitle;
    this.vSplitLine = vSplitLine;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemPointBinding>inflateInternal(inflater, R.layout.item_point, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ItemPointBinding>inflateInternal(inflater, R.layout.item_point, null, false, component);
  }

  @Deprecated
  public static ItemPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_point, and the library uses the layout id to pick
    // the binding class.
    return (ItemPointBinding)bind(component, view, R.layout.item_point);
  }
}
