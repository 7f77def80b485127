/*
 * Abstract binding for the ardf_base_activity layout, with one bindable variable, vm, held as a
 * plain Object. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component on to the deprecated overloads. Those overloads either inflate
 * R.layout.ardf_base_activity through ViewDataBinding.inflateInternal or bind an existing view.
 * Subclasses supply setVm, while getVm reads the protected field directly.
 */
package com.melnonix.ardf.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;

public abstract class ArdfBaseActivityBinding extends ViewDataBinding {
    @Bindable
    protected Object mVm;

    public ArdfBaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public Object getVm() {
        return mVm;
    }

    /**
     * getVm returns mVm, so an implementation must write that field for the getter to see the new
     * value.
     */
    public abstract void setVm(@Nullable Object vm);

    @NonNull
    public static ArdfBaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArdfBaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root may be null, and the view is added to root only when
        // attachToRoot is true. The cast relies on the mapper returning this type for the layout.
        return (ArdfBaseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ardf_base_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ArdfBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArdfBaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached, and the caller must
        // add it to a hierarchy.
        return (ArdfBaseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ardf_base_activity, null, false, component);
    }

    public static ArdfBaseActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArdfBaseActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the layout mapper, so the view must carry the layout's root tag; a missing
        // or wrong tag throws there.
        return (ArdfBaseActivityBinding)bind(component, view, R.layout.ardf_base_activity);
    }
}
