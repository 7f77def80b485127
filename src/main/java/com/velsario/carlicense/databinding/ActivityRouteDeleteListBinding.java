/*
 * Gives typed access to the views of the activity_route_delete_list layout and holds one bindable
 * RouteDeleteViewModel. The static inflate and bind factories all resolve to that layout id and
 * cast the binding they get to this type. ActivityRouteDeleteListBindingImpl supplies the four
 * views to the constructor and implements setViewModel.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.viewmodel.RouteDeleteViewModel;

public abstract class ActivityRouteDeleteListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final CustomerTitleBar titleBar;

  @NonNull
  public final TextView tvActionNoPickTop;

  /**
   * ActivityRouteDeleteListBindingImpl.setViewModel writes this field and schedules a rebind;
   * getViewModel only reads it.
   */
  @Bindable
  protected RouteDeleteViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots; the implementation passes 2, one for the routes
   * list and one for the select-all flag.
   */
  public ActivityRouteDeleteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAllSelect, LinearLayout emptyLayout,
      CustomerTitleBar titleBar, TextView tvActionNoPickTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAllSelect = cbAllSelect;
    this.emptyLayout = emptyLayout;
    this.titleBar = titleBar;
    this.tvActionNoPickTop = tvActionNoPickTop;
  }

  public abstract void setViewModel(@Nullable RouteDeleteViewModel mViewModel);

  @Nullable
  public RouteDeleteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one was installed.
   */
  @NonNull
  public static ActivityRouteDeleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root comes back detached for the caller to attach.
   */
  @NonNull
  public static ActivityRouteDeleteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteDeleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_route_delete_list and returns the binding created
    // for it, cast to this type.
    return (ActivityRouteDeleteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_delete_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRouteDeleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRouteDeleteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_delete_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the binding is looked up by the layout id.
   */
  public static ActivityRouteDeleteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteDeleteListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRouteDeleteListBinding)bind(component, view, R.layout.activity_route_delete_list);
  }
}
