/*
 * Connects the camera search screen's views to a CameraSearchViewModel. Observable fields of the
 * view model report changes through onFieldChange, which sets bits in mDirtyFlags and schedules a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * into the views. The search EditText works both ways: a text watcher, installed on a full
 * invalidation, sends typed text through etInputKeyandroidTextAttrChanged back into
 * viewModel.inputKey. mDirtyFlags is shared by the setters, the change callbacks and
 * executeBindings, and each of them touches it only while holding the lock on this.
 */
package com.velsario.carlicense.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.services.help.Tip;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.CameraItemBean;
import com.velsario.carlicense.viewmodel.CameraSearchViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Each pass is driven by dirty bits. Bits 0 to 5 stand for the observed fields, 0x80 for a new
 * view model and 0x100 for a full refresh. Each view update in executeBindings runs only when its
 * mask shares a bit with the snapshot taken at the start of the pass.
 */
@SuppressWarnings("unchecked")
public class ActivityCameraSearchBindingImpl extends ActivityCameraSearchBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts these two views into fixed slots of the bindings array: the map view at index 8 and
        // vShowCameraNew at index 9. The casts in the private constructor rely on exactly these
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 8);
        sViewsWithIds.put(R.id.vShowCameraNew, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputKeyandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes and copies the current text into viewModel.inputKey.
        // The text is dropped without error when the view model or its inputKey field is null.
        // Setting inputKey marks bit 0x1, so executeBindings writes the text back.
        // TextViewBindingAdapter.setText leaves the EditText untouched when the content is already
        // equal, which keeps this round trip from looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputKey.get()
            //         is viewModel.inputKey.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInputKey);
            // localize variables for thread safety
            // viewModel
            CameraSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputKey != null
            boolean viewModelInputKeyJavaLangObjectNull = false;
            // viewModel.inputKey
            androidx.databinding.ObservableField<java.lang.String> viewModelInputKey = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputKey = viewModel.inputKey;

                viewModelInputKeyJavaLangObjectNull = (viewModelInputKey) != (null);
                if (viewModelInputKeyJavaLangObjectNull) {




                    viewModelInputKey.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // Constructors
    public ActivityCameraSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each view index from 0 to 9 read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCameraSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange. Each
        // cast must match the index mapBindings gave that view, for example RecyclerView slot 6
        // for recyclerViewNew and slot 1 for recyclerViewTips.
        super(bindingComponent, root, 6
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (MapView) bindings[8]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (View) bindings[9]
            );
        // Clears the tags that were used to locate the views during mapping. The map view and
        // vShowCameraNew were found by id, so they are not cleared here.
        this.etInputKey.setTag(null);
        this.ivCloseInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewNew.setTag(null);
        this.recyclerViewTips.setTag(null);
        this.tvGoCameraDetail.setTag(null);
        this.tvShowCameraNew.setTag(null);
        this.vBack.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which covers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x100 is part of every mask tested in executeBindings,
                // so the next pass refreshes every view. It is also the only bit that installs the
                // text watcher on etInputKey.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a full invalidation, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 9 are the variable ids for listener and viewModel. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (5 == variableId) {
            setListener((CameraSearchViewModel.ViewClickListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((CameraSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable CameraSearchViewModel.ViewClickListener Listener) {
        // Only stores the listener. Unlike setViewModel it sets no dirty bit and requests no
        // rebind, and executeBindings does not read mListener.
        this.mListener = Listener;
    }
    @Override
    public void setViewModel(@Nullable CameraSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings. A new view model therefore rereads
            // all its fields and moves each observer registration from the old fields to the new
            // ones.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners of variable id 9 before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 is
        // inputKey, 1 tips, 2 detailText, 3 clearVisibility, 4 detailState and 5 cameraItems. The
        // handler for each slot is picked by that number. Returning true makes the base class
        // schedule a rebind, and any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMarkerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTipObservableList((ObservableList<Tip>) object, fieldId);
            case 2 :
                return onChangeViewModelCurCameraStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCameraVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelCameraStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelLocationCameraObservableList((ObservableList<CameraItemBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMarkerName(androidx.databinding.ObservableField<java.lang.String> ViewModelMarkerName, int fieldId) {
        // Only fieldId 0, the notification that the whole observable changed, marks the bit. Any
        // other property id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipObservableList(ObservableList<Tip> ViewModelTipObservableList, int fieldId) {
        // Slot 1, viewModel.tips, maps to bit 0x2, which refreshes the tips adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurCameraStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelCurCameraStatus, int fieldId) {
        // Slot 2, viewModel.detailText, maps to bit 0x4, which rewrites tvGoCameraDetail's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraVisibility(androidx.databinding.ObservableInt ViewModelCameraVisibility, int fieldId) {
        // Slot 3, viewModel.clearVisibility, maps to bit 0x8, which drives the arrow drawable and
        // recyclerViewNew's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraStatus(androidx.databinding.ObservableInt ViewModelCameraStatus, int fieldId) {
        // Slot 4, viewModel.detailState, maps to bit 0x10, which drives tvGoCameraDetail's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationCameraObservableList(ObservableList<CameraItemBean> ViewModelLocationCameraObservableList, int fieldId) {
        // Slot 5, viewModel.cameraItems, maps to bit 0x20, which refreshes the recyclerViewNew
        // adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock. A change that arrives while views
        // are being updated then sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailText = null;
        ItemBinding viewModelSearchPageBinding = null;
        int viewModelCameraVisibilityGet = 0;
        boolean viewModelInputKeyAndroidDataBindingObservableObservableFieldNull = false;
        ItemBinding viewModelMapPageBinding = null;
        java.lang.String viewModelInputKeyGet = null;
        int viewModelDetailStateGetViewmodelDetailState1 = 0;
        android.view.View.OnClickListener viewModelClickListener = null;
        boolean viewModelCameraVisibilityGetJavaLangObjectNullViewModelCameraVisibility00 = false;
        boolean viewModelDetailJavaLangObjectNull = false;
        com.velsario.carlicense.viewmodel.CameraSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelCameraStatus = null;
        int viewModelCameraStatusGet = 0;
        boolean viewModelCameraStatusGetJavaLangObjectNullViewModelCameraStatus10 = false;
        boolean viewModelJavaLangObjectNull1 = false;
        androidx.databinding.ObservableInt viewModelCameraVisibility = null;
        Drawable viewModelTvShowCameraNewAndroidDrawableJavaLangObject = null;
        int viewModelCameraVisibilityGetJavaLangObjectNullViewModelCameraVisibility001 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetailText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputKey = null;
        ObservableList<Tip> viewModelTipObservableList = null;
        ObservableList<CameraItemBean> viewModelLocationCameraObservableList = null;

        // 0x1bf covers every bit that requires reading the view model. Each block below tests its
        // field's bit together with 0x80 and 0x100. For example, when only inputKey changed the
        // snapshot is 0x1, so only the 0x181 blocks run and only etInputKey's text is set.
        if ((dirtyFlags & 0x1bfL) != 0) {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);

                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelJavaLangObjectNull1) {
                        // read viewModel.inputKey
                        viewModelInputKey = viewModel.inputKey;
                    }
                    // Registers the field even when it is null. That drops the observer on the
                    // field of a previous view model, so the old field no longer triggers rebinds
                    // here.
                    updateRegistration(0, viewModelInputKey);

                    viewModelInputKeyAndroidDataBindingObservableObservableFieldNull = (viewModelInputKey) != (null);
                    if (viewModelInputKeyAndroidDataBindingObservableObservableFieldNull) {
                        // read viewModel.inputKey.get()
                        viewModelInputKeyGet = viewModelInputKey.get();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        // read (viewModel != null) ? viewModel.tips : null
                    viewModelTipObservableList = ((viewModelJavaLangObjectNull1) ? (viewModel.tips) : (null));
                    // read (viewModel != null) ? viewModel.searchPageBinding : null
                    viewModelSearchPageBinding = ((viewModelJavaLangObjectNull1) ? (viewModel.searchPageBinding) : (null));

                    // Observes the tips list so that changes to its contents mark bit 0x2.
                    updateRegistration(1, viewModelTipObservableList);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelJavaLangObjectNull1) {
                        // read viewModel.detailText
                        viewModelDetailText1 = viewModel.detailText;
                    }
                    // Watches detailText so that any new value marks bit 0x4.
                    updateRegistration(2, viewModelDetailText1);

                    viewModelDetailJavaLangObjectNull = (viewModelDetailText1) != (null);
                    if (viewModelDetailJavaLangObjectNull) {
                        // read viewModel.detailText.get()
                        viewModelDetailText = viewModelDetailText1.get();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        // read (viewModel != null) ? viewModel.clearVisibility : null
                    viewModelCameraVisibility = ((viewModelJavaLangObjectNull1) ? (viewModel.clearVisibility) : (null));

                    updateRegistration(3, viewModelCameraVisibility);

                    if (viewModelCameraVisibility != null) {
                        // read viewModel.clearVisibility.get()
                        viewModelCameraVisibilityGet = viewModelCameraVisibility.get();
                    }
                    // The branch depends on whether clearVisibility is exactly 0. A value of 0
                    // gives the up arrow and a visible recyclerViewNew. Any other value, for
                    // example 8, gives the down arrow and GONE. With no view model the value keeps
                    // its default of 0, so the list is shown.
                    viewModelCameraVisibilityGetJavaLangObjectNullViewModelCameraVisibility00 = ((viewModelCameraVisibilityGet) ==(0));
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelCameraVisibilityGetJavaLangObjectNullViewModelCameraVisibility00) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.clearVisibility.get() == 0
                    viewModelTvShowCameraNewAndroidDrawableJavaLangObject = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvShowCameraNew.getContext(), (viewModelCameraVisibilityGetJavaLangObjectNullViewModelCameraVisibility00) ? (R.drawable.icon_arrow_up) : (R.drawable.icon_arrow_down));
                    viewModelCameraVisibilityGetJavaLangObjectNullViewModelCameraVisibility001 = ((viewModelCameraVisibilityGetJavaLangObjectNullViewModelCameraVisibility00) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read (viewModel != null) ? viewModel.mapPageBinding : null
                    viewModelMapPageBinding = ((viewModelJavaLangObjectNull1) ? (viewModel.mapPageBinding) : (null));
                    // read (viewModel != null) ? viewModel.cameraItems : null
                    viewModelLocationCameraObservableList = ((viewModelJavaLangObjectNull1) ? (viewModel.cameraItems) : (null));

                    // Observes cameraItems so that changes to its contents mark bit 0x20.
                    updateRegistration(5, viewModelLocationCameraObservableList);
                }
                if ((dirtyFlags & 0x190L) != 0) {


                        // read (viewModel != null) ? viewModel.detailState : null
                    viewModelCameraStatus = ((viewModelJavaLangObjectNull1) ? (viewModel.detailState) : (null));

                    updateRegistration(4, viewModelCameraStatus);

                    if (viewModelCameraStatus != null) {
                        // read viewModel.detailState.get()
                        viewModelCameraStatusGet = viewModelCameraStatus.get();
                    }
                    // tvGoCameraDetail is shown for any detailState other than -1. For example, 0
                    // or 2 give VISIBLE and -1 gives GONE. A missing view model leaves the value
                    // at 0, which shows the view.
                    viewModelCameraStatusGetJavaLangObjectNullViewModelCameraStatus10 = ((viewModelCameraStatusGet) !=(-1));
                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewModelCameraStatusGetJavaLangObjectNullViewModelCameraStatus10) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.detailState.get() != -1
                    viewModelDetailStateGetViewmodelDetailState1 = ((viewModelCameraStatusGetJavaLangObjectNullViewModelCameraStatus10) ? (View.VISIBLE) : (View.GONE));
                }
                // The click listener is a plain field, not an observable, so it is refreshed only
                // when the view model is replaced or all bindings are invalidated.
                if ((dirtyFlags & 0x180L) != 0) {
                    if(viewModelJavaLangObjectNull1) {
                            // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                    }
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The adapter receives the item binding and the list from the same view model, so the
            // item layout always matches the items shown.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewNew, viewModelMapPageBinding, viewModelLocationCameraObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewTips, viewModelSearchPageBinding, viewModelTipObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.tvGoCameraDetail.setVisibility(viewModelDetailStateGetViewmodelDetailState1);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Reached on a change to inputKey, a new view model or a full refresh. A null view
            // model or null field passes null text.
            TextViewBindingAdapter.setText(this.etInputKey, viewModelInputKeyGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Installed only on a full invalidation (0x100). The watcher stays on the EditText
            // across later passes and reports each edit through etInputKeyandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.etInputKey, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputKeyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The drawable and the visibility come from the same clearVisibility test, so the
            // arrow direction and whether the list shows always change together.
            TextViewBindingAdapter.setDrawableStart(this.tvShowCameraNew, viewModelTvShowCameraNewAndroidDrawableJavaLangObject);
            this.recyclerViewNew.setVisibility(viewModelCameraVisibilityGetJavaLangObjectNullViewModelCameraVisibility001);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // All four clickable views share the view model's one listener. With a null view model
            // each of them gets null, which removes any earlier click handler.
            this.ivCloseInput.setOnClickListener(viewModelClickListener);
            this.tvGoCameraDetail.setOnClickListener(viewModelClickListener);
            this.tvShowCameraNew.setOnClickListener(viewModelClickListener);
            this.vBack.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Updated only when detailText, the view model or everything changes. Its visibility
            // is handled separately through bit 0x10.
            TextViewBindingAdapter.setText(this.tvGoCameraDetail, viewModelDetailText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputKey
        flag 1 (0x2L): viewModel.tips
        flag 2 (0x4L): viewModel.detailText
        flag 3 (0x8L): viewModel.clearVisibility
        flag 4 (0x10L): viewModel.detailState
        flag 5 (0x20L): viewModel.cameraItems
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
