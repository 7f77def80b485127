/*
 * Concrete binding for ardf_base_item whose only mapped view is the root LinearLayout. The
 * constructor collects the root, clears its tag, attaches this binding and invalidates, which
 * schedules a rebind. setVariable dispatches ItemBindingIds values to the three setters. The
 * setters only store values, and executeBindings only clears mDirtyFlags, so no view is updated
 * from handler, item or position. Dirty-flag access synchronizes on this.
 */
package com.melnonix.ardf.recycleview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingids.ItemBindingIds;

public class ArdfBaseItemBindingImpl extends ArdfBaseItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ArdfBaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to collect. With sIncludes and sViewsWithIds null, only the
        // root lands in bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, ArdfBaseItemBindingImpl.sIncludes, ArdfBaseItemBindingImpl.sViewsWithIds));
    }

    private ArdfBaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll replaces it with 8L before the constructor
        // returns.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setHandler(@Nullable Object handler) {
        this.mHandler = handler;
    }

    @Override
    public void setItem(@Nullable Object item) {
        this.mItem = item;
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings treats any non-zero value as pending, so this value keeps it true
            // until executeBindings runs.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are checked in the order handler, item, position. An unmatched id returns false so
        // the caller knows the variable is not part of this layout.
        if(ItemBindingIds.handler == variableId) {
            this.setHandler(variable);
        }
        else if(ItemBindingIds.item == variableId) {
            this.setItem(variable);
        }
        else {
            if(ItemBindingIds.position != variableId) {
                return false;
            }
            // The value is cast to Integer and unboxed, so null throws NullPointerException and a
            // non-Integer throws ClassCastException.
            this.setPosition(((Integer)variable));
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observables are registered, so there is never a change
        // to report.
        return false;
    }
}
