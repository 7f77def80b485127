/*
 * Implements the route item binding as a view lookup only. The root fills slot 0 as
 * layoutItemRoot, and ten id-mapped views fill slots 1 to 10. With no variables and no observed
 * fields, a binding pass just clears the dirty flag, and setVariable changes nothing.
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

public class AdminItemRouteBindingImpl extends AdminItemRouteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks a pass pending until the constructor's invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each id maps to a fixed slot from 1 to 10; the root takes slot 0, so the array needs 11
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRouteIcon, 1);
        sViewsWithIds.put(R.id.ivTypePointStart, 2);
        sViewsWithIds.put(R.id.tvStartPoint, 3);
        sViewsWithIds.put(R.id.tvWayPoints, 4);
        sViewsWithIds.put(R.id.ivTypePointEnd, 5);
        sViewsWithIds.put(R.id.tvEndPoint, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.layoutExtra, 8);
        sViewsWithIds.put(R.id.tvRouteType, 9);
        sViewsWithIds.put(R.id.tvRouteTimes, 10);
    }

    public AdminItemRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length for slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private AdminItemRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order. For example, slot 0, the root,
        // fills the fifth view parameter, layoutItemRoot.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[5], (ImageView)bindings[2], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[0], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[4]);
        // Clears the tag on the root after mapBindings has read it.
        this.layoutItemRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag used here; it just marks one pass as pending.
            this.mDirtyFlags = 1L;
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
        // Returns true for any id, yet stores nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only resets the mask, since no view values depend on data.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every id returns false and no rebind is requested.
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
