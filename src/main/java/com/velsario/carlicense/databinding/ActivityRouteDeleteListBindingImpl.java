/*
 * Implements the route delete list binding by locating the layout's views once and then keeping
 * them in step with a RouteDeleteViewModel. Setting the view model, a full invalidation, or a
 * change reported by the observed routes list or allSelected flag ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears that mask under the object lock and re-reads
 * only the inputs whose bits are set. It then updates the checkbox state, the click listeners, the
 * choice between list and empty layout, and the RecyclerView adapter.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.velsario.carlicense.R;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.viewmodel.RouteDeleteViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ActivityRouteDeleteListBindingImpl extends ActivityRouteDeleteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar is found by its view id, at array slot 5; the other slots are filled
        // from views marked with binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Kept private because the abstract class declares no field for the list; executeBindings
     * still updates it.
     */
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Pending-work mask: 0x1 routes list changed, 0x2 allSelected changed, 0x4 view model
     * replaced, 0x8 full invalidation; the -1 start value is overwritten when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityRouteDeleteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a six-entry array: 0 root
        // ConstraintLayout, 1 checkbox, 2 tvActionNoPickTop, 3 recycler view, 4 empty layout, 5
        // title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRouteDeleteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: slot 0 for the routes list and slot 1 for the allSelected flag,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[1]
            , (LinearLayout) bindings[4]
            , (CustomerTitleBar) bindings[5]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers used to find these views during mapping, so the
        // views keep no leftover tag values.
        this.cbAllSelect.setTag(null);
        this.emptyLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.tvActionNoPickTop.setTag(null);
        // setRootTag links the root view to this binding so bind() on that view can find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every test in executeBindings (0xf, 0xd, 0xe, 0xc) includes 0x8, so the next
                // pass re-reads all inputs; plain assignment suffices because a full refresh
                // covers any earlier bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set on another thread is seen.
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((RouteDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RouteDeleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoutePathObservableArrayList((ObservableArrayList<RoutePath>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckboxSelectAllFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoutePathObservableArrayList(ObservableArrayList<RoutePath> ViewModelRoutePathObservableArrayList, int fieldId) {
        // fieldId 0 signals a change of the whole observable, the id list changes are reported
        // with; 0x1 makes the next pass re-run only the 0xd branch, refreshing visibility and the
        // adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckboxSelectAllFlag(ObservableBoolean ViewModelCheckboxSelectAllFlag, int fieldId) {
        // Bit 0x2 re-runs only the 0xe branch, so just the checkbox's checked state is applied
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the mask together under the lock, so a change that arrives while views
        // are updated sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRoutesEmptyRoot = false;
        ObservableArrayList<RoutePath> viewModelRoutes = null;
        int viewModelRoutesSizeInt0 = 0;
        ItemBinding viewModelItemBinding = null;
        RouteDeleteViewModel.ClickListener viewModelClickListener = null;
        int viewModelRoutesEmptyRootViewGON = 0;
        int viewModelRoutesEmptyRootViewVIS = 0;
        RouteDeleteViewModel viewModel = mViewModel;
        ObservableBoolean viewModelCheckboxSelectAllFlag = null;
        boolean viewModelCheckboxSelectAllFlagBoolean = false;

        // 0xf covers all four input bits; with none set, nothing is read or applied.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.routes
                    viewModelRoutes = viewModel.routes;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Registering slot 0 with the current list moves observation to that list; a null
                // list leaves nothing observed and the size stays 0.
                updateRegistration(0, viewModelRoutes);


                if (viewModelRoutes != null) {
                    // read viewModel.routes.size()
                    viewModelRoutesSizeInt0 = viewModelRoutes.size();
                }


                // read viewModel.routes.size() > 0
                viewModelRoutesEmptyRoot = viewModelRoutesSizeInt0 > 0;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelRoutesEmptyRoot) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // Example: 3 routes give true, so the checkbox and list become VISIBLE and the
                // empty layout GONE; 0 routes, a null list or a null view model give false and the
                // reverse.
                if(viewModelRoutesEmptyRoot) {
                    viewModelRoutesEmptyRootViewGON = View.GONE;
                    viewModelRoutesEmptyRootViewVIS = View.VISIBLE;
                }
                else {
                    viewModelRoutesEmptyRootViewGON = View.VISIBLE;
                    viewModelRoutesEmptyRootViewVIS = View.GONE;
                }
            }
            // The listener depends only on the view model itself, so only bits 0x4 and 0x8 cause
            // it to be read.
            if ((dirtyFlags & 0xcL) != 0) {
                if(viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {



                    // Reads viewModel.allSelected into the locals named after
                    // checkboxSelectAllFlag.
                    if (viewModel != null) {
                        // read viewModel.checkboxSelectAllFlag
                        viewModelCheckboxSelectAllFlag = viewModel.allSelected;
                    }
                    // Slot 1 observes the flag, so toggling it in the view model reaches
                    // onFieldChange; a null flag leaves the checkbox unchecked.
                    updateRegistration(1, viewModelCheckboxSelectAllFlag);


                    if (viewModelCheckboxSelectAllFlag != null) {
                        // read viewModel.checkboxSelectAllFlag.get()
                        viewModelCheckboxSelectAllFlagBoolean = viewModelCheckboxSelectAllFlag.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The library adapter calls setChecked only when the box's current state differs, so
            // an unchanged value does not re-fire a checked-change listener.
            CompoundButtonBindingAdapter.setChecked(this.cbAllSelect, viewModelCheckboxSelectAllFlagBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The select-all checkbox and the top text view share one listener; a null view model
            // sets null, removing click handling from both.
            this.cbAllSelect.setOnClickListener(viewModelClickListener);
            this.tvActionNoPickTop.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.cbAllSelect.setVisibility(viewModelRoutesEmptyRootViewVIS);
            this.emptyLayout.setVisibility(viewModelRoutesEmptyRootViewGON);
            this.recyclerView.setVisibility(viewModelRoutesEmptyRootViewVIS);
            // The adapter receives the same ObservableArrayList that is registered in slot 0,
            // together with the view model's itemBinding.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelRoutes, null, null, null, null);
        }
    }
}
