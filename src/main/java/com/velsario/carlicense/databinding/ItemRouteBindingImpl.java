/*
 * Fills a route row from a RoutePath and forwards taps on the row and on the route-type icon to
 * caller-supplied listeners. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later snapshots and clears those flags and
 * refreshes only what the bits call for. The item bit or the full-rebind bit refreshes the texts,
 * the title visibility, the tags and the icon. The full-rebind bit alone installs the three fixed
 * callbacks. Those callbacks read mListener and mLongListener at click time, so swapping listeners
 * needs no view update.
 */
package com.velsario.carlicense.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsario.carlicense.R;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.viewmodel.RoutePathViewModel;

import callback.CallbackListener;
import callback.ViewLongClickHandler;

public class ItemRouteBindingImpl extends ItemRouteBinding implements CallbackListener.ClickCallbackListener, ViewLongClickHandler.LongClickCallbackOwner {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mTypeClickCallback;
    @Nullable
    private final View.OnClickListener mRootClickCallback;
    @Nullable
    private final View.OnLongClickListener mRootLongClickCallback;
    private long mDirtyFlags;

    static {
        // Views looked up by id rather than by a binding tag get fixed slots 7 to 10 in the array
        // from mapBindings. Slots 0 to 6 hold the views whose tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivRouteIcon, 7);
        sViewsWithIds.put(R.id.ivTypePointStart, 8);
        sViewsWithIds.put(R.id.ivTypePointEnd, 9);
        sViewsWithIds.put(R.id.tvRoutePay, 10);
    }

    public ItemRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9] goes to ivTypePointEnd and bindings[8] to ivTypePointStart. This matches the
        // ids put into sViewsWithIds and the parent constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[8],
                (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below overwrites the flags with the
        // full-rebind bit 16.
        this.mDirtyFlags = -1L;
        // Clears the binding tags left on these views. The root and the type icon later receive
        // the item as their tag in executeBindings.
        layoutItemRootRoute.setTag(null);
        tvEndPoint.setTag(null);
        tvRouteTimes.setTag(null);
        tvRouteTitle.setTag(null);
        tvRouteType.setTag(null);
        tvStartPoint.setTag(null);
        tvWayPoints.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding on the root
        // returns this object.
        setRootTag(root);
        // Each number is a source id passed back to the internal callbacks: 1 for a row tap, 2 for
        // a row long press and 3 for a tap on the type icon.
        this.mTypeClickCallback = new CallbackListener(this, 3);
        this.mRootClickCallback = new CallbackListener(this, 1);
        this.mRootLongClickCallback = new ViewLongClickHandler(this, 2);
        // Schedules the first executeBindings. Bit 16 is set, so that pass fills the views and
        // installs the callbacks.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        View.OnClickListener mListener;
        boolean listenerMListenerNotNull;
        boolean javaLangObjectNull = false;
        switch (sourceId) {
            case 1:
                mListener = this.mListener;
                listenerMListenerNotNull = (mListener != null) ? true : javaLangObjectNull;
                if (listenerMListenerNotNull) {
                    mListener.onClick(callbackArg_0);
                }
                break;
            case 3:
                mListener = this.mListener;
                listenerMListenerNotNull = (mListener != null) ? true : javaLangObjectNull;
                if (listenerMListenerNotNull) {
                    mListener.onClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        View.OnLongClickListener mLongListener = this.mLongListener;
        boolean listenerMLongListenerNotNull = (mLongListener != null) ? true : false;
        if (listenerMLongListenerNotNull) {
            return mLongListener.onLongClick(callbackArg_0);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps the generic variable ids to typed setters: 4 for the item, 5 for the listener, 6
        // for the long listener and 9 for the view model. An unknown id returns false, and a value
        // of the wrong type fails its cast with a ClassCastException.
        if (4 == variableId) {
            setItem((RoutePath) variable);
        } else if (6 == variableId) {
            setLongListener((View.OnLongClickListener) variable);
        } else if (5 == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (9 != variableId) {
            return false;
        } else {
            setViewModel((RoutePathViewModel) variable);
        }
        return true;
    }

    @Override
    public void setItem(@Nullable RoutePath Item) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        // notifyPropertyChanged(4) reports the change to observers of this binding.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // Sets only bit 4, which executeBindings never tests. The row callback reads mListener at
        // click time, so the new listener is live without touching any views.
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLongListener(@Nullable View.OnLongClickListener LongListener) {
        // Sets bit 2, which, like the listener bit, changes no views. The long-click callback
        // reads mLongListener when a press arrives.
        this.mLongListener = LongListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RoutePathViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock. A setter that runs during this pass sets
        // bits in the cleared field and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RoutePath Item = this.mItem;
        // item changed (bit 1) or full rebind (bit 16)
        long j = dirtyFlags & 17;
        String title = null;
        String endPoint = null;
        String startPoint = null;
        String wayPoints = null;
        String routeTimesText = null;
        Drawable routeTypeDrawable = null;
        int titleVisibility = 0;
        // With a null item, every text stays null and routeType and times stay 0. The title is
        // therefore hidden, the default icon is shown and the times text still ends up as the
        // navigation string, then 0, then the times string.
        if (j != 0) {
            int routeType = 0;
            int times = 0;
            if (Item != null) {
                startPoint = Item.getStartPoint();
                title = Item.getTitle();
                endPoint = Item.getEndPoint();
                wayPoints = Item.getWayPoints();
                routeType = Item.getRouteType();
                times = Item.getTimes();
            }
            boolean titleEmpty = TextUtils.isEmpty(title);
            boolean isTypeOne = (routeType == 1);
            // For example, times 12 gives getString(R.string.navigation) + "12", and the next step
            // appends getString(R.string.times).
            String timesPrefix = this.tvRouteTimes.getResources().getString(R.string.navigation) + times;
            if (j != 0) {
                dirtyFlags |= isTypeOne ? 64L : 32L;
            }
            boolean hasTitle = !titleEmpty;
            // Only routeType 1 selects ic_collect_selected_warn. A value of 0, 2 or anything else
            // selects ic_collect_default.
            routeTypeDrawable = AppCompatResources.getDrawable(this.tvRouteType.getContext(), isTypeOne ? R.drawable.ic_collect_selected_warn : R.drawable.ic_collect_default);
            routeTimesText = timesPrefix + this.tvRouteTimes.getResources().getString(R.string.times);
            if ((dirtyFlags & 17) != 0) {
                dirtyFlags |= hasTitle ? 256L : 128L;
            }
            // A null or empty title removes tvRouteTitle with GONE, so it leaves no blank line in
            // the row.
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 17) != 0) {
            // The item is stored as the tag of the root and of the icon, the two views whose taps
            // reach mListener.
            this.layoutItemRootRoute.setTag(Item);
            TextViewBindingAdapter.setText(this.tvEndPoint, endPoint);
            TextViewBindingAdapter.setText(this.tvRouteTimes, routeTimesText);
            TextViewBindingAdapter.setText(this.tvRouteTitle, title);
            this.tvRouteTitle.setVisibility(titleVisibility);
            this.tvRouteType.setTag(Item);
            ImageViewBindingAdapter.setImageDrawable(this.tvRouteType, routeTypeDrawable);
            TextViewBindingAdapter.setText(this.tvStartPoint, startPoint);
            TextViewBindingAdapter.setText(this.tvWayPoints, wayPoints);
        }
        // This runs only on a full rebind. The callback objects are final and look up the current
        // listeners themselves.
        if ((dirtyFlags & 16) != 0) {
            this.layoutItemRootRoute.setOnClickListener(this.mRootClickCallback);
            this.layoutItemRootRoute.setOnLongClickListener(this.mRootLongClickCallback);
            this.tvRouteType.setOnClickListener(this.mTypeClickCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. Bit 16 triggers both the
            // item-driven refresh and the callback wiring.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener bits that change no views.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }
}
