/*
 * Fills a point row from a MyLocation and forwards taps and long presses on the row to the
 * caller's listeners. Each setter stores its value, sets a dirty bit under the lock (1 for the
 * item, 2 for the long listener, 4 for the listener) and requests a rebind. executeBindings takes
 * and clears the flags, redraws the texts when bit 1 or the full-rebind bit 8 is set, and wires
 * the two root callbacks only on bit 8. The callbacks read the listener fields when an event
 * arrives, so replacing a listener needs no view update.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsario.carlicense.R;
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.viewmodel.SelectPointViewModel;

import callback.CallbackListener;
import callback.ViewLongClickHandler;

public class ItemSelectPointBindingImpl extends ItemSelectPointBinding implements ViewLongClickHandler.LongClickCallbackOwner, CallbackListener.ClickCallbackListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnLongClickListener mRootLongClickCallback;
    @Nullable
    private final View.OnClickListener mRootClickCallback;
    private long mDirtyFlags;

    static {
        // Only ivPointLocation is looked up by id, into slot 4. Slots 0 to 3 hold the views whose
        // binding tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivPointLocation, 4);
    }

    public ItemSelectPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSelectPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes tvTitle, bindings[2] tvDesc and bindings[3] tvPoiTimes, following
        // the parent constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // -1 marks everything dirty until invalidateAll narrows the flags to the full-rebind bit
        // 8.
        this.mDirtyFlags = -1L;
        this.layoutItemRootPoint.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPoiTimes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 are handed back to the callbacks below, which ignore them because the
        // row is the only clickable view.
        this.mRootLongClickCallback = new ViewLongClickHandler(this, 2);
        this.mRootClickCallback = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean SelectpointviewmodelSelectPointClickListenerNotNull;
        View.OnClickListener mListener = this.mListener;
        if (mListener != null) {
            SelectpointviewmodelSelectPointClickListenerNotNull = true;
        } else {
            SelectpointviewmodelSelectPointClickListenerNotNull = false;
        }
        if (SelectpointviewmodelSelectPointClickListenerNotNull) {
            mListener.onClick(callbackArg_0);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        boolean SelectpointviewmodelSelectPointLongClickListenerNotNull;
        View.OnLongClickListener mLongListener = this.mLongListener;
        if (mLongListener != null) {
            SelectpointviewmodelSelectPointLongClickListenerNotNull = true;
        } else {
            SelectpointviewmodelSelectPointLongClickListenerNotNull = false;
        }
        if (SelectpointviewmodelSelectPointLongClickListenerNotNull) {
            return mLongListener.onLongClick(callbackArg_0);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setItem((MyLocation) variable);
        } else if (6 == variableId) {
            setLongListener((View.OnLongClickListener) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setItem(@Nullable MyLocation Item) {
        // Only the dirty bit is guarded by the lock. notifyPropertyChanged(4) then reports the
        // change, and requestRebind schedules executeBindings.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // Bit 4 is never tested in executeBindings, because the new listener is picked up at the
        // next tap.
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLongListener(@Nullable View.OnLongClickListener LongListener) {
        this.mLongListener = LongListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock, so a setter that runs during this pass
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyLocation Item = this.mItem;
        // item changed (bit 1) or full rebind (bit 8)
        long j = dirtyFlags & 9;
        String description = null;
        int descVisibility = 0;
        String itemGetTitle3;
        String poiTimesText;
        if (j != 0) {
            boolean booleanItemIsCurrentPoint1;
            int times;
            // With a null item, the title and description are null, times is 0 and isCurrentPoint
            // is false. The description stays visible, and the times text reads 0 followed by the
            // times string.
            if (Item != null) {
                booleanItemIsCurrentPoint1 = Item.isCurrentPoint();
                times = Item.getTimes();
                itemGetTitle3 = Item.getTitle();
                description = Item.getDescription();
            } else {
                itemGetTitle3 = null;
                description = null;
                booleanItemIsCurrentPoint1 = false;
                times = 0;
            }
            if (j != 0) {
                dirtyFlags |= booleanItemIsCurrentPoint1 ? 32L : 16L;
            }
            // 8 is View.GONE, so the current point hides its description. Otherwise descVisibility
            // keeps 0, which is View.VISIBLE.
            if (booleanItemIsCurrentPoint1) {
                descVisibility = 8;
            }
            // For example, times 5 gives "5" + getString(R.string.times).
            poiTimesText = times + this.tvPoiTimes.getResources().getString(R.string.times);
        } else {
            poiTimesText = null;
            itemGetTitle3 = null;
        }
        if ((9 & dirtyFlags) != 0) {
            // The root's tag is set to the item so that both listeners can read it from the view
            // they receive.
            this.layoutItemRootPoint.setTag(Item);
            TextViewBindingAdapter.setText(this.tvDesc, description);
            this.tvDesc.setVisibility(descVisibility);
            TextViewBindingAdapter.setText(this.tvPoiTimes, poiTimesText);
            TextViewBindingAdapter.setText(this.tvTitle, itemGetTitle3);
        }
        // The callbacks are final and read the listener fields themselves, so they are installed
        // only on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.layoutItemRootPoint.setOnClickListener(this.mRootClickCallback);
            this.layoutItemRootPoint.setOnLongClickListener(this.mRootLongClickCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, so the next pass refreshes the
            // texts and wires the callbacks.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // ever handled.
        return false;
    }
}
