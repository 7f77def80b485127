/*
 * Gives typed access to the views of admin_item_route, a route list item with start, end and
 * way-point text, a description, type and count labels, and icons. It declares no binding
 * variables, so callers fill the views themselves after inflating or binding. All factory
 * overloads end in inflateInternal or bind with this layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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

/**
 * 管理后台路由列表item
 */
public abstract class AdminItemRouteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRouteIcon;
    @NonNull
    public final ImageView ivTypePointEnd;
    @NonNull
    public final ImageView ivTypePointStart;
    /**
     * A nested container holding tvRouteType and tvRouteTimes in slots 9 and 10 of the
     * implementation's view array.
     */
    @NonNull
    public final ConstraintLayout layoutExtra;
    /**
     * The layout's root view; the implementation fills it from slot 0.
     */
    @NonNull
    public final ConstraintLayout layoutItemRoot;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvEndPoint;
    @NonNull
    public final TextView tvRouteTimes;
    @NonNull
    public final TextView tvRouteType;
    @NonNull
    public final TextView tvStartPoint;
    @NonNull
    public final TextView tvWayPoints;

    /**
     * The implementation passes 0 local fields, so nothing in this item is observed.
     */
    public AdminItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRouteIcon, ImageView ivTypePointEnd, ImageView ivTypePointStart, ConstraintLayout layoutExtra, ConstraintLayout layoutItemRoot, TextView tvDesc, TextView tvEndPoint, TextView tvRouteTimes, TextView tvRouteType, TextView tvStartPoint, TextView tvWayPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRouteIcon = ivRouteIcon;
        this.ivTypePointEnd = ivTypePointEnd;
        this.ivTypePointStart = ivTypePointStart;
        this.layoutExtra = layoutExtra;
        this.layoutItemRoot = layoutItemRoot;
        this.tvDesc = tvDesc;
        this.tvEndPoint = tvEndPoint;
        this.tvRouteTimes = tvRouteTimes;
        this.tvRouteType = tvRouteType;
        this.tvStartPoint = tvStartPoint;
        this.tvWayPoints = tvWayPoints;
    }

    @NonNull
    public static AdminItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdminItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the item view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdminItemRouteBinding bind(@NonNull View view) {
        // Wraps an existing item view, for example one reused by a list adapter.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdminItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated item to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.admin_item_route, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AdminItemRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.admin_item_route, null, false, component);
    }

    @Deprecated
    public static AdminItemRouteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from admin_item_route.
        return (AdminItemRouteBinding)bind(component, view, R.layout.admin_item_route);
    }
}
