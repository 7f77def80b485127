/*
 * Binds a RoutePath to a route delete row. setItem marks bit 0x1. On that bit or the full-rebind
 * bit 0x8 (mask 0x9), executeBindings derives from the item the start, end and way-point texts,
 * the title and its visibility, a times label, the collect icon and the check box state. Two
 * CallbackListener objects, source id 1 for the row root and id 2 for the check box, are attached
 * only on a full rebind; both forward to the same ClickListener, read at click time. setListener
 * marks 0x2, which no view update depends on, and setViewModel only stores the reference.
 */
package com.velsario.carlicense.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CallbackListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.velsario.carlicense.R;

public class ItemDeleteRouteBindingImpl extends ItemDeleteRouteBinding implements CallbackListener.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are looked up by id only and receive no bound value; they sit in slots
        // 8 to 11.
        sViewsWithIds.put(R.id.ivRouteIcon, 8);
        sViewsWithIds.put(R.id.ivTypePointStart, 9);
        sViewsWithIds.put(R.id.ivTypePointEnd, 10);
        sViewsWithIds.put(R.id.tvRoutePay, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemDeleteRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 7 are views with bound expressions and 8 to 11 are the id-only views
        // above. The private constructor passes them in the base constructor's parameter order;
        // for instance, slot 1 goes to cbItemCheck and slot 5 to tvRouteType.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDeleteRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the eight expression-bound views; executeBindings later sets the item
        // as the tag of the check box and the row root.
        this.cbItemCheck.setTag(null);
        this.layoutItemRoot.setTag(null);
        this.tvEndPoint.setTag(null);
        this.tvRouteTimes.setTag(null);
        this.tvRouteTitle.setTag(null);
        this.tvRouteType.setTag(null);
        this.tvStartPoint.setTag(null);
        this.tvWayPoints.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the row root and id 2 to the check box, matching the cases in
        // _internalCallbackOnClick.
        mCallback13 = new CallbackListener(this, 1);
        mCallback14 = new CallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8, which satisfies both the 0x9 item mask and
                // the 0x8 callback mask.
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
        if (4 == variableId) {
            setItem((com.velsario.carlicense.database.entity.RoutePath) variable);
        }
        else if (5 == variableId) {
            setListener((com.velsario.carlicense.viewmodel.RouteDeleteViewModel.ClickListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.velsario.carlicense.viewmodel.RouteDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velsario.carlicense.database.entity.RoutePath Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.velsario.carlicense.viewmodel.RouteDeleteViewModel.ClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new listener changes
            // no view; clicks pick it up directly from mListener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velsario.carlicense.viewmodel.RouteDeleteViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind; executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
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
        // When item is null, every derived value keeps its default: texts are null, and collect,
        // direction and times are 0.
        com.velsario.carlicense.database.entity.RoutePath item = mItem;

        boolean itemItemTitleIsEmpty = false;
        Drawable androidGraphicsDrawableDrawableTvRouteTypeAndroidGraphicsDrawableDrawableTvRouteTypeContextGetResourcesGetDrawable20971522131165428 = null;
        boolean itemCollect = false;
        int viewVISIBLEViewGONE = 0;
        java.lang.String tvRouteTimesAndroidStringItemDrivingTimes = null;
        boolean itemDirectionDS = false;
        java.lang.String itemBuildShortRouteText = null;
        boolean stringIsEmptyItemTitle = false;
        java.lang.String itemStartTitle = null;
        java.lang.String itemEndTitle = null;
        int itemTimes = 0;
        java.lang.String itemTitle = null;
        int itemDirection = 0;
        int itemCollect1 = 0;

        // Mask 0x9 means the item changed or a full rebind is due. collect counts as collected
        // only when it is exactly 1, so collect 2 shows the default icon.
        if ((dirtyFlags & 0x9L) != 0) {

            if (item != null) {
                // read item.startTitle
                itemStartTitle = item.getStartTitle();
                // read item.title
                itemTitle = item.getTitle();
                // read item.endTitle
                itemEndTitle = item.getEndTitle();
                // read item.buildShortRouteText()
                itemBuildShortRouteText = item.buildShortRouteText();
                // read item.collect
                itemCollect1 = item.getCollect();
                // read item.direction
                itemDirection = item.getDirection();
                // read item.times
                itemTimes = item.getTimes();
            }


            // read item.title.isEmpty()
            itemItemTitleIsEmpty = TextUtils.isEmpty(itemTitle);
            // read item.collect == 1
            itemCollect = (itemCollect1) == (1);
            // read item.direction == 1
            itemDirectionDS = (itemDirection) == (1);
            // The label is built in two steps: here, the navigation string plus the times count;
            // below, the times string is appended. With times 3 it reads navigation string, "3",
            // times string. A null item puts 0 in the middle.
            tvRouteTimesAndroidStringItemDrivingTimes = tvRouteTimes.getResources().getString(R.string.navigation) + itemTimes;
            // Inverted, so the value is true when there is a title; a null or empty title gives
            // false.
            stringIsEmptyItemTitle = !itemItemTitleIsEmpty;
            if((dirtyFlags & 0x9L) != 0) {
                if(itemCollect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(stringIsEmptyItemTitle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // collected routes get a different type icon
            androidGraphicsDrawableDrawableTvRouteTypeAndroidGraphicsDrawableDrawableTvRouteTypeContextGetResourcesGetDrawable20971522131165428 = ((itemCollect) ? (AppCompatResources.getDrawable(tvRouteType.getContext(), R.drawable.ic_collect_selected_warn)) : (AppCompatResources.getDrawable(tvRouteType.getContext(), R.drawable.ic_collect_default)));
            tvRouteTimesAndroidStringItemDrivingTimes = (tvRouteTimesAndroidStringItemDrivingTimes) + (tvRouteTimes.getResources().getString(R.string.times));
            // read item.title.isEmpty() ? View.GONE : View.VISIBLE
            viewVISIBLEViewGONE = ((itemItemTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.cbItemCheck.setTag(item);
            // The box is checked only when direction is 1; direction 0 or 2, or a null item,
            // leaves it unchecked.
            CompoundButtonBindingAdapter.setChecked(this.cbItemCheck, itemDirectionDS);
            this.layoutItemRoot.setTag(item);
            TextViewBindingAdapter.setText(this.tvEndPoint, itemEndTitle);
            TextViewBindingAdapter.setText(this.tvRouteTimes, tvRouteTimesAndroidStringItemDrivingTimes);
            TextViewBindingAdapter.setText(this.tvRouteTitle, itemTitle);
            // An empty or null title hides the title view with GONE, so it takes no space; any
            // other title makes it visible.
            this.tvRouteTitle.setVisibility(viewVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.tvRouteType, androidGraphicsDrawableDrawableTvRouteTypeAndroidGraphicsDrawableDrawableTvRouteTypeContextGetResourcesGetDrawable20971522131165428);
            TextViewBindingAdapter.setText(this.tvStartPoint, itemStartTitle);
            TextViewBindingAdapter.setText(this.tvWayPoints, itemBuildShortRouteText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback objects never change, so they are attached only on a full rebind and
            // not when the item changes.
            this.cbItemCheck.setOnClickListener(mCallback14);
            this.layoutItemRoot.setOnClickListener(mCallback13);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velsario.carlicense.viewmodel.RouteDeleteViewModel.ClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Both source ids forward to the same onClick. The view argument tells them apart: the row
        // root for id 1 and the check box for id 2, both tagged with the item. A null listener,
        // read once into a local, turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L item, 0x2L listener, 0x4L viewModel, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
