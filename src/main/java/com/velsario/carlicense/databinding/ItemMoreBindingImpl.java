/*
 * Binds the "more" row: it builds the text from the item's moreNum through a format string
 * resource, stores the item as the row layout's tag, and sends row clicks to a listener that can
 * be replaced. setItem also registers the item as observable local field 0. A full-property change
 * reported by the item itself therefore reruns the bindings through onFieldChange and
 * onChangeItem. Every path meets in mDirtyFlags, which executeBindings takes and clears before it
 * updates only the views whose bits were set.
 */
package com.velsario.carlicense.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CallbackListener;
import com.velsario.carlicense.R;

public class ItemMoreBindingImpl extends ItemMoreBinding implements CallbackListener.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared so that updateRegistration can watch the item in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutItemRoot.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // A single callback with source id 1 covers the row's clicks.
        mCallback7 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to the full-rebind bit only, because executeBindings lets 0x4 stand in for
                // the item bit too.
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
            setItem((com.velsario.carlicense.bean.MyPointInfoBean) variable);
        }
        else if (5 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velsario.carlicense.bean.MyPointInfoBean Item) {
        // Registers the new item as local field 0 and drops the watch on the previous one, so
        // changes from a replaced item no longer mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.velsario.carlicense.bean.MyPointInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.velsario.carlicense.bean.MyPointInfoBean Item, int fieldId) {
        // Only a change reported for all properties (BR._all) sets the item bit, and returning
        // true tells the library to schedule a rebind. A change to a single named property returns
        // false and leaves the text as it is.
        if (fieldId == com.velsario.carlicense.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter called during this pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAndPickAndItemNameAndItemAdcodeItemNameAndPickNameViewModelSelectionNullItemItemMoreNumViewModelSelectionName = null;
        int moreNum = 0;
        com.velsario.carlicense.bean.MyPointInfoBean item = mItem;

        // 0x5 covers the item and full-rebind bits. A null item keeps moreNum at 0, so the text is
        // still formatted, with 0. An item whose getMoreNum() returns 3 formats the string
        // resource with 3.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    moreNum = item.getMoreNum();
                }
            // The pattern is read from the text view's resources, so it follows the string for the
            // current configuration.
            viewModelAndPickAndItemNameAndItemAdcodeItemNameAndPickNameViewModelSelectionNullItemItemMoreNumViewModelSelectionName =
                java.lang.String.format(this.tvMore.getResources().getString(R.string.click_to_view_more_format), moreNum);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutItemRoot.setTag(item);
            TextViewBindingAdapter.setText(this.tvMore, viewModelAndPickAndItemNameAndItemAdcodeItemNameAndPickNameViewModelSelectionNullItemItemMoreNumViewModelSelectionName);
        }
        // The click callback is attached only on a full rebind, because it reads mListener when
        // the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutItemRoot.setOnClickListener(mCallback7);
        }
    }

    /**
     * mListener is read once into a local, so a concurrent setListener(null) cannot land between
     * the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        View.OnClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0);
        }
    }
    // bit 0x1: item, bit 0x2: listener, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
