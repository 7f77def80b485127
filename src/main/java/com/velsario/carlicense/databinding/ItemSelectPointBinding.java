/*
 * Exposes the views of the point-selection row and three bindable values: a MyLocation item, a
 * click listener and a long-click listener. It creates bindings either by inflating
 * R.layout.item_select_point or by binding a view already inflated from it, casting the result to
 * this type. ItemSelectPointBindingImpl implements the abstract setters and redraws the views. The
 * getters return the last stored value.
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
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.viewmodel.SelectPointViewModel;

public abstract class ItemSelectPointBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPointLocation;
    @NonNull
    public final ConstraintLayout layoutItemRootPoint;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPoiTimes;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setItem is called. ItemSelectPointBindingImpl then shows no title or description,
     * and a times count of 0.
     */
    @Bindable
    protected MyLocation mItem;
    @Bindable
    protected View.OnClickListener mListener;
    @Bindable
    protected View.OnLongClickListener mLongListener;

    /**
     * The views are assigned by position, so a subclass must pass them in exactly this order.
     * ItemSelectPointBindingImpl passes 0 observable fields.
     */
    public ItemSelectPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivPointLocation, ConstraintLayout layoutItemRootPoint,
                                  TextView tvDesc, TextView tvPoiTimes, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPointLocation = ivPointLocation;
        this.layoutItemRootPoint = layoutItemRootPoint;
        this.tvDesc = tvDesc;
        this.tvPoiTimes = tvPoiTimes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSelectPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and attachToRoot false, so the caller
        // must add the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent passed with attachToRoot false gives the row layout params resolved against it,
        // while the caller still adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // The cast assumes that the binding created for R.layout.item_select_point is an
        // ItemSelectPointBinding.
        return (ItemSelectPointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_point, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSelectPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSelectPointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_point, null, false, component);
    }

    public static ItemSelectPointBinding bind(@NonNull View view) {
        // Use this for a view already inflated from R.layout.item_select_point. It uses the
        // default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectPointBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSelectPointBinding) ViewDataBinding.bind(component, view, R.layout.item_select_point);
    }

    @Nullable
    public MyLocation getItem() {
        return this.mItem;
    }

    /**
     * Storing the item and scheduling a redraw of the row are left to the subclass.
     */
    public abstract void setItem(@Nullable MyLocation item);

    @Nullable
    public View.OnClickListener getListener() {
        return this.mListener;
    }

    /**
     * ItemSelectPointBindingImpl's row callback reads this listener at tap time, so a new listener
     * takes effect on the next tap.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnLongClickListener getLongListener() {
        return this.mLongListener;
    }

    public abstract void setLongListener(@Nullable View.OnLongClickListener longListener);
}
