/*
 * Binds a CameraItemBean and a click listener onto the item_camera_new views through a bit mask:
 * setItem marks 0x1, setListener marks 0x2, and invalidateAll replaces the mask with 0x4. Each of
 * them requests a rebind. executeBindings later takes and clears the mask under the object's lock
 * and writes only what the set bits call for: item text and tag for 0x1 or 0x4, and the click
 * listener for 0x4 alone. A click reaches _internalCallbackOnClick through CallbackListener and is
 * passed to whichever listener is stored at that moment, so a new listener needs no view update.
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

public class ItemCameraNewBindingImpl extends ItemCameraNewBinding implements CallbackListener.ClickCallbackListener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCameraNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root at 0, tvCameraName at 1 and tvCameraDate at 2, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCameraNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views; executeBindings later puts the
        // item into the root's tag.
        this.layoutItemCameraNew.setTag(null);
        this.tvCameraDate.setTag(null);
        this.tvCameraName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending item or listener bits, but 0x4 alone
                // still rewrites both texts and the click listener, because the 0x5 mask includes
                // it.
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
        // Ids 4 and 5 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (4 == variableId) {
            setItem((com.velsario.carlicense.bean.CameraItemBean) variable);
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
    public void setItem(@Nullable com.velsario.carlicense.bean.CameraItemBean Item) {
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
            // Reading and clearing in one synchronized block means a setter that runs during the
            // rest of this method sets a fresh bit and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsario.carlicense.bean.CameraItemBean item = mItem;
        java.lang.String textNameTvBol234 = null;
        java.lang.String textNameTvBol = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item both strings stay null, so the two TextViews are emptied rather
                // than keeping the previous row's text.
                if (item != null) {
                    // read item.displayCreateDate
                    textNameTvBol = item.getDisplayCreateDate();
                    // read item.text
                    textNameTvBol234 = item.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The root's tag carries the current item, so code that receives only the clicked View
            // can get the bound bean from it.
            this.layoutItemCameraNew.setTag(item);
            TextViewBindingAdapter.setText(this.tvCameraDate, textNameTvBol);
            TextViewBindingAdapter.setText(this.tvCameraName, textNameTvBol234);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, since clicks look the listener up later
            // instead of capturing it here.
            this.layoutItemCameraNew.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerOnClickJavaLangObjectNull = false;
        // listener
        com.velsario.carlicense.viewmodel.CameraSearchViewModel.ViewClickListener listener = mListener;



        // Clicks on the root arrive with sourceId 1 from mCallback1; the listener is read at click
        // time, and when none is set the click does nothing.
        listenerOnClickJavaLangObjectNull = (listener) != (null);
        if (listenerOnClickJavaLangObjectNull) {




            listener.onClick(callbackArg_0);
        }
    }
}
