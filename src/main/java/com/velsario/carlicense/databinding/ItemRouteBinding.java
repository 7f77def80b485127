/*
 * Holds typed references to the views of the route list row and the four bindable values shown in
 * it, and offers static factories that either inflate R.layout.item_route or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the result is cast to this type. ItemRouteBindingImpl does the real
 * work. Callers hand it a RoutePath and listeners through the abstract setters, and it copies them
 * into the views on the next binding pass. The getters only return whatever the subclass last
 * stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.viewmodel.RoutePathViewModel;

/**
 * Only the view fields, the bindable fields and their getters live here. The setters are abstract,
 * and ItemRouteBindingImpl implements them by marking the row dirty and scheduling a refresh.
 */
public abstract class ItemRouteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRouteIcon;
    @NonNull
    public final ImageView ivTypePointEnd;
    @NonNull
    public final ImageView ivTypePointStart;
    @NonNull
    public final ConstraintLayout layoutItemRootRoute;
    @NonNull
    public final TextView tvEndPoint;
    @NonNull
    public final TextView tvRoutePay;
    @NonNull
    public final TextView tvRouteTimes;
    @NonNull
    public final TextView tvRouteTitle;
    /**
     * Declared as an ImageView. ItemRouteBindingImpl sets its drawable from the item's route type
     * and sends its taps to the same listener as the whole row.
     */
    @NonNull
    public final ImageView tvRouteType;
    @NonNull
    public final TextView tvStartPoint;
    @NonNull
    public final TextView tvWayPoints;
    /**
     * Null until setItem is called. With null, ItemRouteBindingImpl shows empty texts, hides the
     * title and shows the default icon.
     */
    @Bindable
    protected RoutePath mItem;
    @Bindable
    protected View.OnClickListener mListener;
    @Bindable
    protected View.OnLongClickListener mLongListener;
    @Bindable
    protected RoutePathViewModel mViewModel;

    /**
     * The views are assigned by position, so a subclass must pass them in exactly this parameter
     * order. _localFieldCount is the number of observable fields the base class tracks, and
     * ItemRouteBindingImpl passes 0.
     */
    public ItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView ivRouteIcon, ImageView ivTypePointEnd, ImageView ivTypePointStart, ConstraintLayout layoutItemRootRoute,
                            TextView tvEndPoint, TextView tvRoutePay, TextView tvRouteTimes, TextView tvRouteTitle,
                            ImageView tvRouteType, TextView tvStartPoint, TextView tvWayPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRouteIcon = ivRouteIcon;
        this.ivTypePointEnd = ivTypePointEnd;
        this.ivTypePointStart = ivTypePointStart;
        this.layoutItemRootRoute = layoutItemRootRoute;
        this.tvEndPoint = tvEndPoint;
        this.tvRoutePay = tvRoutePay;
        this.tvRouteTimes = tvRouteTimes;
        this.tvRouteTitle = tvRouteTitle;
        this.tvRouteType = tvRouteType;
        this.tvStartPoint = tvStartPoint;
        this.tvWayPoints = tvWayPoints;
    }

    @NonNull
    public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any parent. The caller adds the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false resolves the row's layout params against that
        // parent but leaves adding the view to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        // The cast assumes that the binding created for R.layout.item_route is an
        // ItemRouteBinding.
        return (ItemRouteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_route, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRouteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_route, null, false, component);
    }

    public static ItemRouteBinding bind(@NonNull View view) {
        // Use this for a view already inflated from R.layout.item_route. It uses the default
        // component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRouteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRouteBinding) ViewDataBinding.bind(component, view, R.layout.item_route);
    }

    @Nullable
    public RoutePath getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable RoutePath item);

    @Nullable
    public View.OnClickListener getListener() {
        return this.mListener;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnLongClickListener getLongListener() {
        return this.mLongListener;
    }

    public abstract void setLongListener(@Nullable View.OnLongClickListener longListener);

    @Nullable
    public RoutePathViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable RoutePathViewModel viewModel);
}
