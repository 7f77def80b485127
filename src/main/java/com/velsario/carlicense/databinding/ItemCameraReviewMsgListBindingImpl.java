/*
 * Binds one camera review message row. When the adapter sets variable 4, the reply item's camera
 * name, quoted text, reply content and time go straight into four text views. The click listener
 * is applied later, in executeBindings. Variable 9 stores a CameraReviewViewModel and marks bit
 * 0x1, and variable 5 stores a plain listener. On each rebind, a present view model's
 * itemClickListener takes precedence over that stored listener, and the chosen listener is
 * attached to both the row root and the location view.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velsario.carlicense.R;

public class ItemCameraReviewMsgListBindingImpl extends ItemCameraReviewMsgListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id only and get no bound value; they fill slots 2 to 5 of
        // the six-slot array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCameraName, 2);
        sViewsWithIds.put(R.id.tvQuoteText, 3);
        sViewsWithIds.put(R.id.tvReplyContent, 4);
        sViewsWithIds.put(R.id.tvDateTime, 5);
    }

    public ItemCameraReviewMsgListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one entry per view index 0 to 5, which the private
        // constructor casts and hands to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCameraReviewMsgListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the two views whose tags and click listeners this binding sets
        // itself.
        this.layoutItemRoot.setTag(null);
        this.tvGoCameraLocation.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, so a listener is attached even before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the full-rebind bit 0x2 alone already
                // satisfies the 0x3 test in executeBindings, so other pending bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it comes from the view model, the
            // listener or a full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, which tells the caller that the variable does not
        // belong to this layout.
        if (9 == variableId) {
            setViewModel((com.velsario.carlicense.viewmodel.CameraReviewViewModel) variable);
        }
        else if (4 == variableId) {
            // Unlike the view model, the item is neither stored nor flagged: text and tags are
            // written at once. A null item, or for the name a null camera info, sets the text to
            // null.
            com.velsario.carlicense.bean.CameraDiscussBean item = (com.velsario.carlicense.bean.CameraDiscussBean) variable;
            // Both clickable views carry the item as their tag, so the listener receives a view
            // whose tag is this row's item.
            this.layoutItemRoot.setTag(item);
            this.tvGoCameraLocation.setTag(item);
            this.tvCameraName.setText(item == null || item.getCameraInfo() == null ? null : item.getCameraInfo().getName());
            this.tvQuoteText.setText(item == null ? null : item.showQuoteText());
            this.tvReplyContent.setText(item == null ? null : item.getReplyContent());
            this.tvDateTime.setText(item == null ? null : item.getReplyFormatTime());
        }
        else if (5 == variableId) {
            // Sets bit 0x1 but does not call requestRebind, so the new listener reaches the views
            // at the next rebind that runs.
            this.mListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velsario.carlicense.viewmodel.CameraReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 9 before scheduling the rebind that reapplies the click
        // listener.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a variable set while the views
            // update raises fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsario.carlicense.viewmodel.CameraReviewViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelItemClickListener = mListener;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a view model present, its itemClickListener overrides mListener. With none, the
            // listener from variable 5 is used, and a null one removes the click handler from both
            // views.
            if (viewModel != null) {
                // read viewModel.itemClickListener
                viewModelItemClickListener = viewModel.itemClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutItemRoot.setOnClickListener(viewModelItemClickListener);
            this.tvGoCameraLocation.setOnClickListener(viewModelItemClickListener);
        }
    }
    // dirty flags: 0x1L viewModel, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // the row's click listener, given as the adapter's extra variable 5
    private android.view.View.OnClickListener mListener;
}
