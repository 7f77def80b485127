/*
 * Gives typed access to four views of the activity_route_path layout and holds one bindable
 * RoutePathViewModel. Each static inflate or bind factory resolves to that layout id and casts the
 * binding it gets to this type. A subclass passes the located views to the constructor and
 * implements setViewModel, and getViewModel reads back the protected field.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.viewmodel.RoutePathViewModel;

public abstract class ActivityRoutePathBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerViewSelect;

  @NonNull
  public final CustomerTitleBar titleBar;

  @NonNull
  public final TextView tvHintLongClickRoute;

  /**
   * Null until a view model is stored; the getter returns it as is.
   */
  @Bindable
  protected RoutePathViewModel mViewModel;

  public ActivityRoutePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, RecyclerView recyclerViewSelect, CustomerTitleBar titleBar,
      TextView tvHintLongClickRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerViewSelect = recyclerViewSelect;
    this.titleBar = titleBar;
    this.tvHintLongClickRoute = tvHintLongClickRoute;
  }

  /**
   * getViewModel only returns mViewModel, so an implementation has to store its argument there for
   * the getter to reflect it.
   */
  public abstract void setViewModel(@Nullable RoutePathViewModel mViewModel);

  @Nullable
  public RoutePathViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRoutePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless one was installed;
    // attachToRoot true adds the new root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoutePathBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_route_path and returns the binding created for
    // it, cast to this type.
    return (ActivityRoutePathBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_path, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRoutePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRoutePathBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_path, null, false, component);
  }

  /**
   * For a view already inflated from activity_route_path; the binding is found or created for that
   * layout id.
   */
  public static ActivityRoutePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoutePathBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoutePathBinding)bind(component, view, R.layout.activity_route_path);
  }
}
