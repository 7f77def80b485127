/*
 * Binds one input-tip list row: it shows a Tip's name in a text view, stores the Tip as the row
 * layout's tag, and passes row clicks on to a listener that can be replaced. Setters record which
 * inputs changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views they cover. The click callback is attached once, on
 * the full-rebind pass, and looks up the current listener when the click happens, so a new
 * listener needs no view update.
 */
package com.velsario.carlicense.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CallbackListener;
import com.velsario.carlicense.R;

public class ItemInputTipBindingImpl extends ItemInputTipBinding implements CallbackListener.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the image view's id to slot 2 of the bindings array; slots 0 and 1, the root layout
        // and the name text, have no entry in this table.
        sViewsWithIds.put(R.id.ivPointLocation, 2);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemInputTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array, and the private constructor casts those slots into the
        // image, layout and text fields, so the slot numbers must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInputTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are declared because no observable object is registered, so the Tip is
        // read again only when setItem is called.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the two bound views; the layout's tag is later reused to hold the
        // current Tip.
        this.layoutItemInputTip.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // One callback object with source id 1 routes the layout's clicks into
        // _internalCallbackOnClick.
        mCallback4 = new CallbackListener(this, 1);
        // Replaces the all-ones initial value with just the full-rebind bit and schedules the
        // first executeBindings, which fills the text and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because executeBindings treats 0x4 as covering the
                // item views as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2, even though a listener change alone updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 5 are the ids of item and listener. A value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false without storing anything.
        if (4 == variableId) {
            setItem((com.amap.api.services.help.Tip) variable);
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
    public void setItem(@Nullable com.amap.api.services.help.Tip Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in the item bit, so a pending listener or full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit causes no view work in executeBindings, since the click callback
            // reads mListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever reaches this method.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAndPickAndItemNameAndItemAdcodeItemNameAndPickNameViewModelSelectionName = null;
        com.amap.api.services.help.Tip item = mItem;

        // 0x5 is the item bit plus the full-rebind bit. Right after construction the flags are
        // 0x4, so 0x4 & 0x5 is nonzero and the name is read. After setListener alone the flags are
        // 0x2, and nothing here runs. A null item leaves the name null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    viewModelAndPickAndItemNameAndItemAdcodeItemNameAndPickNameViewModelSelectionName = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutItemInputTip.setTag(item);
            TextViewBindingAdapter.setText(this.nameView, viewModelAndPickAndItemNameAndItemAdcodeItemNameAndPickNameViewModelSelectionName);
        }
        // Only the full-rebind bit attaches the click callback, so it is attached after
        // invalidateAll and not again when the item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutItemInputTip.setOnClickListener(mCallback4);
        }
    }

    /**
     * sourceId is not checked because the row has only one callback, and a click with no listener
     * set is dropped.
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
