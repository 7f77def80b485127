/*
 * Concrete binding for the camera review dialog. The constructor maps the inflated layout into a
 * slot array, hands the views to the parent's fields, creates two click listeners and forces a
 * first bind. That first bind attaches the listeners to the left and right text buttons, and each
 * click is sent to _internalCallbackOnClick, which passes the view to the current
 * CameraReplyDialog if one is set. Setters and executeBindings share the mDirtyFlags bits and
 * guard them by synchronizing on this.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.CameraReplyDialog;

import callback.CallbackListener;

public class DialogCameraReviewBindingImpl extends DialogCameraReviewBinding implements CallbackListener.ClickCallbackListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 11 are views found by id. Slots 0 to 2 (root, left button, right button) are
        // found through their binding tags instead, so the constructor clears those tags
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 3);
        sViewsWithIds.put(R.id.tvQuote, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.radioOption0, 6);
        sViewsWithIds.put(R.id.radioOptionGoOk, 7);
        sViewsWithIds.put(R.id.radioOptionPaiPai, 8);
        sViewsWithIds.put(R.id.etEditText, 9);
        sViewsWithIds.put(R.id.tvInputCountHint, 10);
        sViewsWithIds.put(R.id.button_layout, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogCameraReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogCameraReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields: nothing observable is registered, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (EditText) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (RadioGroup) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The binding tags have served their purpose once mapping is done, so they are reset to
        // null.
        this.mboundView0.setTag(null);
        this.tvBtnLeft.setTag(null);
        this.tvBtnRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new CallbackListener(this, 2);
        // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick. executeBindings
        // gives the left button the listener made with 1 and the right button the one made with 2.
        mCallback2 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. 0x2 is the only bit executeBindings acts
                // on.
                mDirtyFlags = 0x2L;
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
        // 2 is the binding id of the "fragment" variable
        if (2 == variableId) {
            setFragment((CameraReplyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CameraReplyDialog Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings ignores it, so the listeners stay as they
            // are. The new dialog still gets clicks because mFragment is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen in one locked step, so a flag set by another thread
            // during this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, after construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvBtnLeft.setOnClickListener(mCallback2);
            this.tvBtnRight.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // both buttons (ids 1 and 2) forward to the fragment
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            boolean fragmentJavaLangObjectNull = false;
            CameraReplyDialog fragment = mFragment;

            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                // With no dialog set, the click is dropped.
                fragment.onClick(view);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
