/*
 * Implements the share screen binding. It pulls the layout's views into one array, then keeps a
 * bit mask of pending work. Bit 1 means a new view model and bit 2 a full refresh. setViewModel
 * and invalidateAll set their bits and request a rebind. A later executeBindings reads and clears
 * the mask, then copies the model's circle, download and wx click listeners onto each icon and its
 * label. Every read and write of mDirtyFlags is synchronized on the instance, so bits set from one
 * thread are not lost when another consumes the mask.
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
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.viewmodel.ShareAppViewModel;

public class ActivityShareAppBindingImpl extends ActivityShareAppBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Views that have an id but no bound expression go to slots 7 to 13; slots 0 to 6 are the
        // root and the six clickable views, which mapBindings finds some other way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.layoutShare, 8);
        sViewsWithIds.put(R.id.ivIcon, 9);
        sViewsWithIds.put(R.id.tvKeyAppName, 10);
        sViewsWithIds.put(R.id.tvKeySlogan, 11);
        sViewsWithIds.put(R.id.version_name, 12);
        sViewsWithIds.put(R.id.tvDownloadMethod1, 13);
    }

    public ActivityShareAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, covering slots 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private ActivityShareAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order. For example,
        // R.id.ivIcon maps to slot 9, which fills the first view parameter, ivIcon.
        super(bindingComponent, root, 0, (ImageView)bindings[9], (ImageView)bindings[3], (ImageView)bindings[5], (ImageView)bindings[1], (ConstraintLayout)bindings[8], (CustomerTitleBar)bindings[7], (TextView)bindings[13], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[12]);
        // Clears the tags on the views that mapBindings located without an id entry.
        this.ivShareCircle.setTag((Object)null);
        this.ivShareDl.setTag((Object)null);
        this.ivShareWx.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvShareCircle.setTag((Object)null);
        this.tvShareDl.setTag((Object)null);
        this.tvShareWx.setTag((Object)null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        this.setRootTag(root);
        // Schedules the first executeBindings pass, so listeners are set even if no view model is
        // ever assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-refresh bit; it survives executeBindings' mask of 3 and forces the
            // listener assignment.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is due.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the viewModel variable id, the same one passed to notifyPropertyChanged. Any other
        // id returns false to show this layout has no such variable.
        if (9 == variableId) {
            this.setViewModel((ShareAppViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        View.OnClickListener viewModelDownloadClickListenerAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelCircleClickListenerAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelWxClickListenerAndroidViewViewOnClickListener = null;

        long dirtyFlags;
        synchronized(this) {
            // Reads and clears in one locked step. A setViewModel call that comes later sets bit 1
            // again and requests another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShareAppViewModel viewModel = this.mViewModel;
        // 3 keeps bits 1 and 2. For example, after setViewModel only, the mask is 1, 1 & 3 = 1,
        // and the listeners are reassigned.
        dirtyFlags = dirtyFlags & 3L;
        // With a null model the listeners stay null, so the calls below remove any earlier
        // listeners.
        if (dirtyFlags != 0L && viewModel != null) {
            viewModelCircleClickListenerAndroidViewViewOnClickListener = viewModel.circleClickListener;
            viewModelDownloadClickListenerAndroidViewViewOnClickListener = viewModel.downloadClickListener;
            viewModelWxClickListenerAndroidViewViewOnClickListener = viewModel.wxClickListener;
        }

        if (dirtyFlags != 0L) {
            // Icon and label share one listener, so tapping either one starts the same share
            // action.
            this.ivShareCircle.setOnClickListener(viewModelCircleClickListenerAndroidViewViewOnClickListener);
            this.ivShareDl.setOnClickListener(viewModelDownloadClickListenerAndroidViewViewOnClickListener);
            this.ivShareWx.setOnClickListener(viewModelWxClickListenerAndroidViewViewOnClickListener);
            this.tvShareCircle.setOnClickListener(viewModelCircleClickListenerAndroidViewViewOnClickListener);
            this.tvShareDl.setOnClickListener(viewModelDownloadClickListenerAndroidViewViewOnClickListener);
            this.tvShareWx.setOnClickListener(viewModelWxClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShareAppViewModel viewModel) {
        // The field is set before the dirty bit, so the pass it triggers sees the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of property 9, then schedules executeBindings.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
}
