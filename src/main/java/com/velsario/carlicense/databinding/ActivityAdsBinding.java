/*
 * Declares the typed handle for the activity_ads layout, which holds a close image, a main image
 * and the root constraint layout, each in a final field set once by the constructor. Every static
 * bind and inflate method ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_ads. The non-deprecated overloads only add DataBindingUtil's default
 * component. The data binding runtime builds the concrete subclass, so callers work through this
 * abstract type.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;

public abstract class ActivityAdsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * The views arrive already located in the inflated tree, so this constructor only stores them;
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    public ActivityAdsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivClose, ImageView ivImage,
            ConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.layoutRoot = layoutRoot;
    }

    public static ActivityAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the runtime which binding to create, so the cast holds only for a
        // view inflated from activity_ads.
        return (ActivityAdsBinding) ViewDataBinding.bind(component, view, R.layout.activity_ads);
    }

    @Deprecated
    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityAdsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ads, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and a false attach flag return a detached root without parent layout
        // params.
        return (ActivityAdsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ads, null, false, component);
    }
}
