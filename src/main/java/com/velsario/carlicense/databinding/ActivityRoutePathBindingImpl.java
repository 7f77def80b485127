/*
 * Binds the route path screen's views to a RoutePathViewModel. The edit-mode flag switches between
 * the route list and the empty views. The view model's list and item binding feed the RecyclerView
 * adapter. An observable int and a click listener drive the long-click hint text. Observable
 * changes and setViewModel only set bits in mDirtyFlags and request a rebind; executeBindings
 * later reads and clears those bits and updates only the views whose bits are set. Bits 0x1, 0x2
 * and 0x4 track the three observed fields, 0x8 the view model and 0x10 a full refresh.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.viewmodel.RoutePathViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.ObservableList;

public class ActivityRoutePathBindingImpl extends ActivityRoutePathBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar gets an index here, slot 5 of the mapped views; it is looked up by id
        // and executeBindings never touches it.
        ActivityRoutePathBindingImpl.sViewsWithIds.put(R.id.titleBar, 5);
    }

    public ActivityRoutePathBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Collects the layout's 6 views into an array indexed 0 to 5, which the private
        // constructor casts into fields.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, ActivityRoutePathBindingImpl.sViewsWithIds));
    }

    private ActivityRoutePathBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 3 is the number of observables this binding registers, matching registration ids 0
        // to 2 in executeBindings.
        super(dataBindingComponent, view, 3, (LinearLayout)array[4], (RecyclerView)array[3], (CustomerTitleBar)array[5], (TextView)array[2]);
        // Each bound view's tag is cleared once the view has been mapped to a field.
        this.emptyLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)array[1];
        this.mboundView1.setTag(null);
        this.recyclerViewSelect.setTag(null);
        this.tvHintLongClickRoute.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty so the first executeBindings sets every view.
        this.invalidateAll();
    }

    /**
     * Listener for registration 2: only a change reported with field id 0 sets bit 0x4. Any other
     * id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelHintLongClickRouteVisibility(final ObservableInt observableInt, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeViewModelHistoryKeyWordItems(final ObservableList<Object> list, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeViewModelRouteBeansState(final ObservableBoolean observableBoolean, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear the flags under the lock, so a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RoutePathViewModel mViewModel = this.mViewModel;
        ObservableList entries = null;
        ItemBinding adapter = null;
        View.OnClickListener onClickListener = null;
        int emptyVisibility = 0;
        int listVisibility = 0;
        int hintVisibility = 0;
        // 0x1F covers all five bits. Each block below tests its own mask, and every mask includes
        // 0x8 and 0x10, so a new view model or a full refresh recomputes every value.
        if ((mDirtyFlags & 0x1FL) != 0L) {
            final long n3 = mDirtyFlags & 0x19L;
            if (n3 != 0L) {
                ObservableBoolean routeBeansState = null;
                if (mViewModel != null) {
                    routeBeansState = mViewModel.editMode;
                }
                // Re-registering moves the listener onto the current editMode object, so a
                // replaced view model's old field stops triggering rebinds.
                this.updateRegistration(0, routeBeansState);
                boolean b = false;
                if (routeBeansState != null) {
                    b = routeBeansState.get();
                }
                if (n3 != 0L) {
                    mDirtyFlags |= b ? 64L : 32L;
                }
                // Worked case: editMode true gives list visibility 0 (VISIBLE) and empty
                // visibility 8 (GONE); false, or a null view model, gives the reverse.
                emptyVisibility = 8;
                if (b) {
                    listVisibility = 0;
                }
                else {
                    listVisibility = 8;
                }
                final boolean noRouteBeans = !b;
                if ((mDirtyFlags & 0x19L) != 0L) {
                    mDirtyFlags |= noRouteBeans ? 256L : 128L;
                }
                if (noRouteBeans) {
                    emptyVisibility = 0;
                }
            }
            if ((mDirtyFlags & 0x1AL) != 0L) {
                if (mViewModel != null) {
                    entries = mViewModel.routeAdapter;
                    adapter = mViewModel.bindingAdapter;
                }
                this.updateRegistration(1, entries);
            }
            if ((mDirtyFlags & 0x1CL) != 0L) {
                ObservableInt x = null;
                if (mViewModel != null) {
                    x = mViewModel.hintVisibility;
                }
                this.updateRegistration(2, x);
                if (x != null) {
                    hintVisibility = x.get();
                }
            }
            // The click listener is a plain field that is not observed, so it changes only with a
            // new view model or a full refresh (mask 0x18).
            if ((mDirtyFlags & 0x18L) != 0L && mViewModel != null) {
                onClickListener = mViewModel.itemClickListener;
            }
        }
        // Both empty views share one visibility value, and the RecyclerView always gets the
        // opposite one.
        if ((mDirtyFlags & 0x19L) != 0L) {
            this.emptyLayout.setVisibility(emptyVisibility);
            this.mboundView1.setVisibility(emptyVisibility);
            this.recyclerViewSelect.setVisibility(listVisibility);
        }
        if ((mDirtyFlags & 0x1AL) != 0L) {
            // With a null view model, both the item binding and the list are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewSelect, adapter, entries, null, null, null, null);
        }
        if ((mDirtyFlags & 0x18L) != 0L) {
            this.tvHintLongClickRoute.setOnClickListener(onClickListener);
        }
        if ((mDirtyFlags & 0x1CL) != 0L) {
            this.tvHintLongClickRoute.setVisibility(hintVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone is enough, since every mask in executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeViewModelHintLongClickRouteVisibility((ObservableInt)o, n2);
            }
            case 1: {
                return this.onChangeViewModelHistoryKeyWordItems((ObservableList<Object>)o, n2);
            }
            case 0: {
                return this.onChangeViewModelRouteBeansState((ObservableBoolean)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Variable id 9 is the only one accepted; any other id returns false.
        if (9 != n) {
            return false;
        }
        this.setViewModel((RoutePathViewModel)o);
        return true;
    }

    @Override
    public void setViewModel(@Nullable final RoutePathViewModel mViewModel) {
        // The field is assigned before the dirty bit and the rebind request, so the rebind reads
        // the new view model; notifyPropertyChanged lets observers of this binding see the change.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
}
