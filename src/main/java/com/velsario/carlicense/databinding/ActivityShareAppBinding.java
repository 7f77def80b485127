/*
 * Binds the share-app layout, R.layout.activity_share_app, to typed references for its views and
 * to one ShareAppViewModel variable. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and set once by
 * the constructor. The implementing subclass's setViewModel fills mViewModel, and getViewModel
 * reads it back.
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
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.viewmodel.ShareAppViewModel;

/**
 * 分享app
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    /**
     * The three share icons and their labels, tvShareCircle, tvShareDl and tvShareWx, are the
     * click targets: the implementing class gives each icon and its label the same listener.
     */
    @NonNull
    public final ImageView ivShareCircle;
    @NonNull
    public final ImageView ivShareDl;
    @NonNull
    public final ImageView ivShareWx;
    @NonNull
    public final ConstraintLayout layoutShare;
    @NonNull
    public final CustomerTitleBar titleBar;
    @NonNull
    public final TextView tvDownloadMethod1;
    @NonNull
    public final TextView tvKeyAppName;
    @NonNull
    public final TextView tvKeySlogan;
    @NonNull
    public final TextView tvShareCircle;
    @NonNull
    public final TextView tvShareDl;
    @NonNull
    public final TextView tvShareWx;
    @NonNull
    public final TextView versionName;
    @Bindable
    protected ShareAppViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the share implementation
     * passes 0 because it observes nothing.
     */
    public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivShareCircle, ImageView ivShareDl, ImageView ivShareWx, ConstraintLayout layoutShare, CustomerTitleBar titleBar, TextView tvDownloadMethod1, TextView tvKeyAppName, TextView tvKeySlogan, TextView tvShareCircle, TextView tvShareDl, TextView tvShareWx, TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivShareCircle = ivShareCircle;
        this.ivShareDl = ivShareDl;
        this.ivShareWx = ivShareWx;
        this.layoutShare = layoutShare;
        this.titleBar = titleBar;
        this.tvDownloadMethod1 = tvDownloadMethod1;
        this.tvKeyAppName = tvKeyAppName;
        this.tvKeySlogan = tvKeySlogan;
        this.tvShareCircle = tvShareCircle;
        this.tvShareDl = tvShareDl;
        this.tvShareWx = tvShareWx;
        this.versionName = versionName;
    }

    /**
     * Implementations store the model and schedule a rebind; passing null clears the click
     * listeners on the next binding pass.
     */
    public abstract void setViewModel(@Nullable ShareAppViewModel viewModel);

    @Nullable
    public ShareAppViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view tree instead of inflating a new one.
     */
    public static ActivityShareAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_share_app and adds it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_app, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_app, null, false, component);
    }

    @Deprecated
    public static ActivityShareAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_share_app.
        return (ActivityShareAppBinding)bind(component, view, R.layout.activity_share_app);
    }
}
