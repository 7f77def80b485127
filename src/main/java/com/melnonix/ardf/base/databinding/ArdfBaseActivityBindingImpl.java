/*
 * Concrete binding for ardf_base_activity whose only mapped view is the root LinearLayout. The
 * constructor collects the root, clears its tag, attaches this binding to it and invalidates,
 * which schedules a rebind. setVariable routes the vm id to setVm. executeBindings only clears the
 * dirty flags, so the stored vm updates no view. Every read and write of mDirtyFlags synchronizes
 * on this.
 */
package com.melnonix.ardf.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnonix.ardf.base.VariableIds;

public class ArdfBaseActivityBindingImpl extends ArdfBaseActivityBinding {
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

    public ArdfBaseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to collect. Because sIncludes and sViewsWithIds are null,
        // only the root ends up in bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, ArdfBaseActivityBindingImpl.sIncludes, ArdfBaseActivityBindingImpl.sViewsWithIds));
    }

    private ArdfBaseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end replaces this with 2L.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag is called after the tag is cleared, which lets the binding be found from its
        // root view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setVm(@Nullable Object vm) {
        this.mVm = vm;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidation until executeBindings sets the flags to
            // 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // vmId is 10 from VariableIds. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if(VariableIds.vmId == variableId) {
            this.setVm(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are tracked, so field changes are
        // never reported.
        return false;
    }
}
