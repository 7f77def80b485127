/*
 * Builds the concrete binding for dialog_search_camera_example from a ConstraintLayout root.
 * mapBindings fills six slots: slot 0 holds the root and slots 1 to 5 hold the views listed in
 * sViewsWithIds. The private constructor casts the slots into the parent's fields, tags the root
 * and invalidates. The synchronized mDirtyFlags field carries the only binding state:
 * invalidateAll sets it, executeBindings clears it, and a stored CameraExampleFragment updates no
 * view.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.CameraExampleFragment;

public class DialogSearchCameraExampleBindingImpl extends DialogSearchCameraExampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example R.id.ivChecked maps to slot 3, which becomes the parent's first view
        // argument, ivChecked.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivExample, 1);
        sViewsWithIds.put(R.id.tvAppendDesc, 2);
        sViewsWithIds.put(R.id.ivChecked, 3);
        sViewsWithIds.put(R.id.tvChecked, 4);
        sViewsWithIds.put(R.id.tvBtnRight, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogSearchCameraExampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSearchCameraExampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots are read as 3, 1, 2, 5, 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock and followed by requestRebind, so a pass that clears it is
                // scheduled.
                mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Only id 2 reaches setFragment; a value of another type throws ClassCastException, and
        // other ids return false.
        if (2 == variableId) {
            setFragment((CameraExampleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CameraExampleFragment Fragment) {
        // Only the reference is stored; no rebind is requested.
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this is never a reason to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so resetting the flags is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
