/*
 * Fills a camera search suggestion row. setItem marks bit 0x1, and executeBindings then copies the
 * Tip's name into the text view and stores the Tip as the root's tag. setListener marks bit 0x2.
 * Clicks go through a single CallbackListener, built once with this binding and source id 1 and
 * attached on a full rebind. _internalCallbackOnClick reads the current listener whenever a click
 * arrives.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CallbackListener;

public class ItemCameraSearchTipBindingImpl extends ItemCameraSearchTipBinding implements CallbackListener.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id alone; both mapped slots hold views that expressions write
        // to.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemCameraSearchTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the row root and 1 is the name text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCameraSearchTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.layoutItemInputTip.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created once and kept for the binding's lifetime, so the click handler object is the
        // same on every rebind.
        mCallback5 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 satisfies both the text-update mask 0x5 and the callback mask 0x4, so a
                // full rebind redoes everything.
                mDirtyFlags = 0x4L;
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
        if (4 == variableId) {
            setItem((com.amap.api.services.help.Tip) variable);
        }
        else if (5 == variableId) {
            setListener((com.velsario.carlicense.viewmodel.CameraSearchViewModel.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.amap.api.services.help.Tip Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.velsario.carlicense.viewmodel.CameraSearchViewModel.ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 lies outside both masks tested in executeBindings, so a new listener updates
            // no view. It takes effect because the click path reads mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.amap.api.services.help.Tip item = mItem;
        java.lang.String itemName = null;

        // Mask 0x5 means an item change or a full rebind. A null item leaves itemName null, so the
        // text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.layoutItemInputTip.setTag(item);
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
        // Only a full rebind attaches the callback, because mCallback5 is the same object every
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutItemInputTip.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerOnClickAndroidViewViewNull = false;
        // The listener is copied to a local once, so a swap during the click cannot turn it null
        // between the check and the call. A null listener makes the click a no-op.
        com.velsario.carlicense.viewmodel.CameraSearchViewModel.ViewClickListener listener = mListener;

        listenerOnClickAndroidViewViewNull = (listener) != (null);
        if (listenerOnClickAndroidViewViewNull) {

            listener.onClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1L item, 0x2L listener, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
