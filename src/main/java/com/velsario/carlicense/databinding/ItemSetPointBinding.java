/*
 * Exposes the views of R.layout.item_set_point: a root, title, description, distance and set-point
 * texts, and a divider view. It also holds three bindable values: a MyPointInfoBean item, a click
 * listener and a NaviUtils. Static factories inflate the layout or bind an existing view through
 * ViewDataBinding and cast the result to this type. The subclass implements the abstract setters,
 * and the getters return the last stored values.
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

import app.navigation.util.NaviUtils;

public abstract class ItemSetPointBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutItemRoot;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvSetPoi;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available on it
     * without a cast.
     */
    @NonNull
    public final View vSplitLine;
    @Bindable
    protected MyPointInfoBean mItem;
    @Bindable
    protected View.OnClickListener mListener;
    @Bindable
    protected NaviUtils mPageNaviUtil;

    /**
     * The views are assigned by position, so a subclass must pass them in exactly this parameter
     * order.
     */
    public ItemSetPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout layoutItemRoot, TextView tvDesc, TextView tvDistance,
                               TextView tvSetPoi, TextView tvTitle, View vSplitLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItemRoot = layoutItemRoot;
        this.tvDesc = tvDesc;
        this.tvDistance = tvDistance;
        this.tvSetPoi = tvSetPoi;
        this.tvTitle = tvTitle;
        this.vSplitLine = vSplitLine;
    }

    @NonNull
    public static ItemSetPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false. The caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSetPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent resolves the row's layout params against it, and attachToRoot false
        // leaves attaching to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSetPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        // The cast assumes that the binding created for R.layout.item_set_point is an
        // ItemSetPointBinding.
        return (ItemSetPointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_set_point, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSetPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSetPointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_set_point, null, false, component);
    }

    public static ItemSetPointBinding bind(@NonNull View view) {
        // Use this for a view already inflated from R.layout.item_set_point. It uses the default
        // component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSetPointBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSetPointBinding) ViewDataBinding.bind(component, view, R.layout.item_set_point);
    }

    @Nullable
    public MyPointInfoBean getItem() {
        return this.mItem;
    }

    /**
     * Abstract: storing the value and refreshing the views belong to the subclass. This class only
     * reads the fields back in its getters.
     */
    public abstract void setItem(@Nullable MyPointInfoBean item);

    @Nullable
    public View.OnClickListener getListener() {
        return this.mListener;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public NaviUtils getPageNaviUtil() {
        return this.mPageNaviUtil;
    }

    public abstract void setPageNaviUtil(@Nullable NaviUtils pageNaviUtil);
}
