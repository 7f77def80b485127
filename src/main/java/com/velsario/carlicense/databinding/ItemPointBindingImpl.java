/*
 * Implements the point row binding, which has no variables. Construction fills the base class view
 * fields from a 7-slot array built by mapBindings, clears the root's tag and marks the binding
 * dirty. executeBindings only clears that flag. Callers set the title, distance and other views
 * directly.
 */
package com.velsario.carlicense.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPointBindingImpl extends ItemPointBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 are filled by id, and slot 0 is the root layout, passed on as
        // layoutItemRoot.
        sViewsWithIds.put(com.velsario.carlicense.R.id.tv_title, 1);
        sViewsWithIds.put(com.velsario.carlicense.R.id.tv_distance, 2);
        sViewsWithIds.put(com.velsario.carlicense.R.id.v_split_line, 3);
        sViewsWithIds.put(com.velsario.carlicense.R.id.tv_desc, 4);
        sViewsWithIds.put(com.velsario.carlicense.R.id.iv_route_to, 5);
        sViewsWithIds.put(com.velsario.carlicense.R.id.tv_route_to, 6);
    }

    public ItemPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so the slots appear out of
        // order; for example, slot 5 is the route icon and slot 1 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Only the root's tag is cleared, because the child views were matched by id.
        this.layoutItemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports success for any id and ignores the value, since there is nothing to hold it.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this pass hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
