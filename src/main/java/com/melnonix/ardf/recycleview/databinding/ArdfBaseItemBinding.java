/*
 * Abstract binding for the ardf_base_item layout, carrying three bindable values: a handler and an
 * item as plain Objects, and an int position. Subclasses implement the setters, and the getters
 * read the protected fields directly. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those either inflate
 * R.layout.ardf_base_item through ViewDataBinding.inflateInternal or bind an existing view through
 * the layout mapper.
 */
package com.melnonix.ardf.recycleview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;

public abstract class ArdfBaseItemBinding extends ViewDataBinding {
    @Bindable
    protected Object mHandler;
    @Bindable
    protected Object mItem;
    @Bindable
    protected int mPosition;

    public ArdfBaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public Object getHandler() {
        return mHandler;
    }

    /**
     * The getters return the protected fields, so each setter implementation must write its field
     * for the getter to see the value.
     */
    public abstract void setHandler(@Nullable Object handler);

    @Nullable
    public Object getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable Object item);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setPosition(int position);

    @NonNull
    public static ArdfBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArdfBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Standard LayoutInflater rules apply: root may be null, and the view is added to root
        // only when attachToRoot is true.
        return (ArdfBaseItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ardf_base_item, root, attachToRoot, component);
    }

    @NonNull
    public static ArdfBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArdfBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot is false, so the view is returned detached and the caller
        // must add it.
        return (ArdfBaseItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ardf_base_item, null, false, component);
    }

    public static ArdfBaseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArdfBaseItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must carry the layout's root tag; otherwise the mapper throws before any cast
        // happens.
        return (ArdfBaseItemBinding)bind(component, view, R.layout.ardf_base_item);
    }
}
