/*
 * Connects a CameraReviewViewModel to the review list screen: its reviews list and pageBinding
 * feed the RecyclerView adapter, emptyState drives the TextView's visibility, and refreshDone
 * drives the RecyclerView's. All of this shares one state word, mDirtyFlags, where 0x1 marks the
 * list changed, 0x2 emptyState, 0x4 refreshDone, 0x8 a new view model, and 0x10 a full refresh.
 * Setters and the observable callbacks set bits under the object lock and schedule a rebind.
 * executeBindings then takes and clears the bits, re-reads only the affected groups, and moves the
 * listeners for observable slots 0 to 2 to the current objects.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.velsario.carlicense.R;

public class ActivityCameraReviewMsgListBindingImpl extends ActivityCameraReviewMsgListBinding  {

    /**
     * This layout includes no other binding layouts, so there is no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots in the bindings array; slots 0 to 2 hold the root, the
        // RecyclerView and the TextView, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.layoutAdBanner, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.TextView textView;

    public ActivityCameraReviewMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three views touched by expressions plus the three views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCameraReviewMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three observables tracked through updateRegistration slots 0, 1
        // and 2 and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            , (com.velsario.carlicense.view.EasyRefreshLayout) bindings[4]
            , (com.velsario.carlicense.view.CustomerTitleBar) bindings[3]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared once its reference is stored.
        this.constraintLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        // Attaches this binding to the root so a later bind call on that root can find it.
        setRootTag(root);
        // Runs last, after every view field is set, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 already falls inside all three group masks
                // (0x19, 0x1a, 0x1c), so every group is recomputed.
                mDirtyFlags = 0x10L;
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
        // 9 is the same ID that setViewModel passes to notifyPropertyChanged; any other ID returns
        // false to report that the variable is not handled here.
        if (9 == variableId) {
            setViewModel((com.velsario.carlicense.viewmodel.CameraReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velsario.carlicense.viewmodel.CameraReviewViewModel ViewModel) {
        // The field is stored before the 0x8 bit is set, so the next pass reads the new model; 0x8
        // is in all three group masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a slot outside 0 to 2 reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCameraDiscussBeanList((androidx.databinding.ObservableList<com.velsario.carlicense.bean.CameraDiscussBean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoCameraListVisibility((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCameraListVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCameraDiscussBeanList(androidx.databinding.ObservableList<com.velsario.carlicense.bean.CameraDiscussBean> ViewModelCameraDiscussBeanList, int fieldId) {
        // Only fieldId 0, the whole-object change notice, marks the list dirty; other IDs return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoCameraListVisibility(ObservableBoolean ViewModelNoCameraListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraListVisibility(ObservableBoolean ViewModelCameraListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCameraListVisibilityInt1View20 = 0;
        androidx.databinding.ObservableList<com.velsario.carlicense.bean.CameraDiscussBean> viewModelCameraDiscussBeanList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelAdapterCameraDiscussBeanListView1 = null;
        com.velsario.carlicense.viewmodel.CameraReviewViewModel viewModel = mViewModel;
        boolean viewModelNoCameraListVisibilityGet = false;
        ObservableBoolean viewModelNoCameraListVisibility = null;
        boolean viewModelCameraListVisibilityGet = false;
        ObservableBoolean viewModelCameraListVisibility = null;
        int viewModelNoCameraListVisibilityInt1View10 = 0;

        // 0x1f is the union of the five bits from 0x1 to 0x10; with none of them set, no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the list bit 0x1 plus 0x8 and 0x10; for example, an emptyState change alone
            // sets 0x2, and 0x2 & 0x19 is 0, so the adapter is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapterCameraDiscussBeanListView1 = viewModel.pageBinding;
                        // read viewModel.cameraDiscussBeanList
                        viewModelCameraDiscussBeanList = viewModel.reviews;
                    }
                    // Runs even when the list is null, so a listener on a previous list is dropped
                    // when the model or list goes away.
                    updateRegistration(0, viewModelCameraDiscussBeanList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noCameraListVisibility
                        viewModelNoCameraListVisibility = viewModel.emptyState;
                    }
                    updateRegistration(1, viewModelNoCameraListVisibility);


                    // A null model or a null field leaves the value false, which maps to GONE
                    // below.
                    if (viewModelNoCameraListVisibility != null) {
                        // read viewModel.noCameraListVisibility.get()
                        viewModelNoCameraListVisibilityGet = viewModelNoCameraListVisibility.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelNoCameraListVisibilityGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.noCameraListVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelNoCameraListVisibilityInt1View10 = ((viewModelNoCameraListVisibilityGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is refreshDone's bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraListVisibility
                        viewModelCameraListVisibility = viewModel.refreshDone;
                    }
                    updateRegistration(2, viewModelCameraListVisibility);


                    if (viewModelCameraListVisibility != null) {
                        // read viewModel.cameraListVisibility.get()
                        viewModelCameraListVisibilityGet = viewModelCameraListVisibility.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCameraListVisibilityGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.cameraListVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelCameraListVisibilityInt1View20 = ((viewModelCameraListVisibilityGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // A refreshDone value of true gives VISIBLE here and false gives GONE, so the list is
        // hidden until the flag is raised.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.recyclerView.setVisibility(viewModelCameraListVisibilityInt1View20);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // pageBinding serves as the item binding and reviews as the items; the trailing nulls
            // supply no optional adapter settings.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelAdapterCameraDiscussBeanListView1, viewModelCameraDiscussBeanList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The empty-state text follows emptyState on its own, so both views can be visible or
            // hidden at once if the two flags agree.
            this.textView.setVisibility(viewModelNoCameraListVisibilityInt1View10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
