/*
 * Feeds the video-course view model's courseList and its item binding into the screen's
 * RecyclerView through BindingRecyclerViewAdapters.setAdapter. It rebinds whenever that list
 * reports a change. executeBindings registers courseList as observed field 0. onFieldChange then
 * turns notifications from that list into dirty bit 1, and the base class answers by requesting
 * another pass. Bit 4 marks a new view model and bit 8 a full refresh. All three bits lead to the
 * same adapter reset.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.VideoCourseBean;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.view.EasyRefreshLayout;
import com.velsario.carlicense.viewmodel.VideoCourseViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ActivityVideoCourseBindingImpl extends ActivityVideoCourseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything pending until invalidateAll sets 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The RecyclerView has no id entry, so mapBindings puts it in slot 1 next to the root in slot
     * 0.
     */
    @NonNull
    private final RecyclerView mboundView1;

    static {
        // The title bar and refresh layout take slots 2 and 3, giving an array length of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    }

    public ActivityVideoCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private ActivityVideoCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves registration slot 0 for the observed course list.
        super(bindingComponent, root, 1, (EasyRefreshLayout)bindings[3], (CustomerTitleBar)bindings[2]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RecyclerView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the full-refresh bit, kept by executeBindings' mask of 13.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the listener variable id and 9 the viewModel id. Any other id returns false.
        if (5 == variableId) {
            this.setListener((VideoCourseViewModel.CourseItemClickListener)variable);
        } else if (9 == variableId) {
            this.setViewModel((VideoCourseViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setListener(@Nullable VideoCourseViewModel.CourseItemClickListener Listener) {
        // Only stores the value: no dirty bit or rebind follows, and executeBindings never reads
        // mListener.
        this.mListener = Listener;
    }

    @Override
    public void setViewModel(@Nullable VideoCourseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 flags the new model. The later pass re-reads courseList and adapter from it.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        ObservableList viewModelVideoCourseBeans = null;
        ItemBinding viewModelAdapter = null;

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        VideoCourseViewModel viewModel = this.mViewModel;
        // 13 = 1 + 4 + 8. For example, a list change sets bit 1, 1 & 13 = 1, and the adapter is
        // set again.
        dirtyFlags = dirtyFlags & 13L;
        if (dirtyFlags != 0L) {
            if (viewModel != null) {
                viewModelVideoCourseBeans = viewModel.courseList;
                viewModelAdapter = viewModel.adapter;
            }

            // Points observation slot 0 at the current list, so that list's changes reach
            // onFieldChange with local id 0. A null model passes a null list.
            this.updateRegistration(0, viewModelVideoCourseBeans);
        }

        if (dirtyFlags != 0L) {
            // Hands the RecyclerView the item binding and the list; the four trailing arguments
            // are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelAdapter, viewModelVideoCourseBeans, null, null, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the course list, is observed; any other id is ignored.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelVideoCourseBeans((ObservableList)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVideoCourseBeans(ObservableList<VideoCourseBean> viewModelVideoCourseBeans, int fieldId) {
        // Only field id 0 marks the list dirty. Returning true lets the base class schedule
        // executeBindings.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }
}
