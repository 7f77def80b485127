/*
 * Binds the privacy page layout to the click listeners of a PrivacyPageViewModel. setViewModel
 * stores the model, marks a dirty bit and schedules a rebind. executeBindings then gives the
 * model's link listener to the agreement and privacy texts and its bottom listener to both
 * buttons. No observable fields are watched, so the views change only when the view model is
 * replaced or all bindings are invalidated.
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

import com.velsario.carlicense.R;
import com.velsario.carlicense.viewmodel.PrivacyPageViewModel;

@SuppressWarnings("unchecked")
public class ActivityLaunchPageBindingImpl extends ActivityLaunchPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, content, read-agreement and "and" texts have no binding expressions. They are
        // located by id into slots 5 to 8, while the clickable texts use slots 1 to 4.
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvReadAgreement, 7);
        sViewsWithIds.put(R.id.tvAnd, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // Constructors
    public ActivityLaunchPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLaunchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because the layout reads only plain listener fields. Each cast uses
        // the index mapBindings gave that view, for example tvTitle at 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvBtnLeft.setTag(null);
        this.tvBtnRight.setTag(null);
        this.tvPrivacy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first executeBindings pass sets every
                // listener.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel variable, id 9, belongs to this layout. Any other id returns false.
        if (9 == variableId) {
            setViewModel((PrivacyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacyPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing here is registered with updateRegistration, so no field
        // change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelLinkClickListener = null;
        com.velsario.carlicense.viewmodel.PrivacyPageViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelBottomClickListener = null;

        // Both listeners are read under the same mask, so they are always refreshed together. With
        // a null view model they stay null, and the setters below remove any earlier click
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.linkClickListener
                    viewModelLinkClickListener = viewModel.linkClickListener;
                    // read viewModel.bottomClickListener
                    viewModelBottomClickListener = viewModel.bottomClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAgreement.setOnClickListener(viewModelLinkClickListener);
            // Both buttons share the bottom listener, and the two link texts share the link
            // listener.
            this.tvBtnLeft.setOnClickListener(viewModelBottomClickListener);
            this.tvBtnRight.setOnClickListener(viewModelBottomClickListener);
            this.tvPrivacy.setOnClickListener(viewModelLinkClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
