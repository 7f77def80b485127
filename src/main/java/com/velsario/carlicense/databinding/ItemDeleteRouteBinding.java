/*
 * Abstract binding for one row of the route delete list. It exposes twelve views (a check box,
 * four images, the row root and six text views) plus a bindable RoutePath item, a click listener
 * and a RouteDeleteViewModel. The constructor only stores the views it is handed; the concrete
 * subclass maps them from the inflated layout and implements the three setters. Every inflate
 * overload ends in inflateInternal with R.layout.item_delete_route, filling in the default
 * DataBindingComponent when none is given.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.viewmodel.RouteDeleteViewModel;

public abstract class ItemDeleteRouteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbItemCheck;

  @NonNull
  public final ImageView ivRouteIcon;

  @NonNull
  public final ImageView ivTypePointEnd;

  @NonNull
  public final ImageView ivTypePointStart;

  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvRoutePay;

  @NonNull
  public final TextView tvRouteTimes;

  @NonNull
  public final TextView tvRouteTitle;

  /**
   * This field holds an ImageView; the subclass sets its drawable from the item's collect value.
   */
  @NonNull
  public final ImageView tvRouteType;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvWayPoints;

  @Bindable
  protected RoutePath mItem;

  @Bindable
  protected RouteDeleteViewModel.ClickListener mListener;

  @Bindable
  protected RouteDeleteViewModel mViewModel;

  public ItemDeleteRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbItemCheck, ImageView ivRouteIcon, ImageView ivTypePointEnd,
      ImageView ivTypePointStart, ConstraintLayout layoutItemRoot, TextView tvEndPoint,
      TextView tvRoutePay, TextView tvRouteTimes, TextView tvRouteTitle, ImageView tvRouteType,
      TextView tvStartPoint, TextView tvWayPoints) {
    // The subclass passes 0 as the local field count, because this row watches no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItemCheck = cbItemCheck;
    this.ivRouteIcon = ivRouteIcon;
    this.ivTypePointEnd = ivTypePointEnd;
    this.ivTypePointStart = ivTypePointStart;
    this.layoutItemRoot = layoutItemRoot;
    this.tvEndPoint = tvEndPoint;
    this.tvRoutePay = tvRoutePay;
    this.tvRouteTimes = tvRouteTimes;
    this.tvRouteTitle = tvRouteTitle;
    this.tvRouteType = tvRouteType;
    this.tvStartPoint = tvStartPoint;
    this.tvWayPoints = tvWayPoints;
  }

  @Nullable
  public RoutePath getItem() {
    return mItem;
  }

  @Nullable
  public RouteDeleteViewModel.ClickListener getListener() {
    return mListener;
  }

  @Nullable
  public RouteDeleteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable RoutePath item);

  public abstract void setListener(@Nullable RouteDeleteViewModel.ClickListener listener);

  public abstract void setViewModel(@Nullable RouteDeleteViewModel viewModel);

  @NonNull
  public static ItemDeleteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeleteRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeleteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeleteRouteBinding>inflateInternal(inflater, R.layout.item_delete_route, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeleteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass straight through to inflateInternal.
    return ViewDataBinding.<ItemDeleteRouteBinding>inflateInternal(inflater, R.layout.item_delete_route, root, attachToRoot, component);
  }

  public static ItemDeleteRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeleteRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by the item_delete_route layout id.
    return (ItemDeleteRouteBinding)bind(component, view, R.layout.item_delete_route);
  }
}
