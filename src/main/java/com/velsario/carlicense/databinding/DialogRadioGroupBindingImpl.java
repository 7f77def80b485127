/*
 * Supplies the concrete views for DialogRadioGroupBinding from a ConstraintLayout root.
 * mapBindings fills a six-slot array, with slot 0 holding the root and slots 1 to 5 coming from
 * the sViewsWithIds table, and the private constructor casts the slots into the parent's fields.
 * Construction ends by tagging the root with this binding and calling invalidateAll, which sets
 * mDirtyFlags and requests a rebind. executeBindings only clears those flags, so setting the
 * RadioGroupFragment changes no view.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.RadioGroupFragment;

public class DialogRadioGroupBindingImpl extends DialogRadioGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example R.id.tvBtnLeft maps to slot 4, which the constructor passes as tvBtnLeft;
        // changing a number here means changing the matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHintContent, 1);
        sViewsWithIds.put(R.id.etRemark, 2);
        sViewsWithIds.put(R.id.buttonLayout, 3);
        sViewsWithIds.put(R.id.tvBtnLeft, 4);
        sViewsWithIds.put(R.id.tvBtnRight, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogRadioGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even before setFragment is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value, here 2, keeps hasPendingBindings true until executeBindings
                // runs.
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
        // Any variable id other than 2 is ignored and reported with false.
        if (2 == variableId) {
            setFragment((RadioGroupFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable RadioGroupFragment Fragment) {
        // No flag is set and no rebind is requested, so the views are unaffected by the new value.
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
