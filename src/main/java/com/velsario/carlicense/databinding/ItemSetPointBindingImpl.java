/*
 * Binds one selectable point row. When the item changes or everything is invalidated, it copies
 * the POI title, snippet and distance into text views and builds the action label from the point
 * type. A click on the action view is forwarded to whichever listener is set at click time.
 * Setters record a bit in mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits under the lock and refreshes only the views they cover. The item is also
 * registered as observed field 0, so change notices from the item itself mark it dirty.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.MyPointInfoBean;
import com.velsario.carlicense.viewmodel.SelectPointViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.navigation.util.NaviUtils;

import callback.CallbackListener;

/**
 * Implements the click callback interface so that the CallbackListener built in the constructor
 * can route clicks back into _internalCallbackOnClick with its source id.
 */
public class ItemSetPointBindingImpl extends ItemSetPointBinding implements CallbackListener.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 5 of the bindings array is the split line, found by id rather than by a binding
        // tag; the other indices come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSplitLine, 5);
    }
    @Nullable
    private final View.OnClickListener mCallback8;

    public ItemSetPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, are filled by mapBindings before the private constructor
        // casts them to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSetPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        // Clearing the tags removes the layout's binding markers once the views are captured;
        // executeBindings later reuses the tag of tvSetPoi to hold the item.
        this.layoutItemRoot.setTag(null);
        this.tvDesc.setTag(null);
        this.tvDistance.setTag(null);
        this.tvSetPoi.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new CallbackListener(this, 1);
        // Starts with bit 0x8 set, so the first executeBindings fills every text and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x8 alone makes executeBindings run both of its
                // branches, so any pending item or listener bits need not be kept.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false, so the caller can tell that the variable is not handled here.
        if (1 == variableId) {
            setPageNaviUtil((NaviUtils) variable);
        }
        else if (4 == variableId) {
            setItem((MyPointInfoBean) variable);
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
    public void setPageNaviUtil(@Nullable NaviUtils PageNaviUtil) {
        // Only stored: no dirty bit is set, no rebind is requested and executeBindings never reads
        // this field, so changing it leaves the row as it is.
        this.mPageNaviUtil = PageNaviUtil;
    }
    @Override
    public void setItem(@Nullable MyPointInfoBean Item) {
        // Registers the new item as observed local field 0, replacing any previous one, so later
        // change notices from it reach onFieldChange.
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
        // Bit 0x4 is never tested in executeBindings; the click path reads mListener when the
        // click happens, so a new listener takes effect without updating any view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MyPointInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MyPointInfoBean Item, int fieldId) {
        // Only field id 0 marks the item dirty; a notice with any other field id returns false and
        // triggers no refresh.
        if (fieldId == 0) {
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
        // Copy and clear happen under the lock, so setters that run during binding set fresh bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemType = 0;
        PoiItem itemPoiItem = null;
        MyPointInfoBean item = mItem;
        boolean itemTypeInt0 = false;
        String itemTypeText = null;
        String setPoiText = null;
        String itemPoiItemGetTitle = null;
        String itemPoiItemGetSnippet = null;
        String itemDistanceNew = null;

        // The mask 0x9 matches an item change (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves every text null and itemType at 0, so the row then shows
                // empty texts with the start-point label.
                if (item != null) {
                    // read item.poiItem
                    itemPoiItem = item.getPoiItem();
                    // read item.type
                    itemType = item.getType();
                    // read item.distanceNew
                    itemDistanceNew = item.getDistanceNew();
                }


                if (itemPoiItem != null) {
                    // read item.poiItem.title
                    itemPoiItemGetTitle = itemPoiItem.getTitle();
                    // read item.poiItem.snippet
                    itemPoiItemGetSnippet = itemPoiItem.getSnippet();
                }


                // read (item.type) == (0)
                itemTypeInt0 = (itemType) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(itemTypeInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // the label text depends on whether the point type is 0
                itemTypeText = tvSetPoi.getResources().getString(itemTypeInt0 ? R.string.set_point_start : R.string.set_point_end);
                // For example, type 0 gives set_point_to followed by set_point_start, while type 1
                // or any other nonzero value gives set_point_to followed by set_point_end; the two
                // strings are joined with no separator.
                setPoiText = tvSetPoi.getResources().getString(R.string.set_point_to) + itemTypeText;
        }

        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, itemPoiItemGetSnippet);
            TextViewBindingAdapter.setText(this.tvDistance, itemDistanceNew);
            // Storing the item as the action view's tag means the clicked view passed to the
            // listener carries this row's item.
            this.tvSetPoi.setTag(item);
            TextViewBindingAdapter.setText(this.tvSetPoi, setPoiText);
            TextViewBindingAdapter.setText(this.tvTitle, itemPoiItemGetTitle);
        }
        // The listener is attached only on a full invalidation, because the callback object never
        // changes; the listener it calls is looked up on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvSetPoi.setOnClickListener(mCallback8);
        }
    }

    /**
     * Reads mListener once into a local, so the null check and the call use the same value even if
     * setListener runs in between; with a null listener the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        View.OnClickListener listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
