/*
 * Keeps the views of a map-based point-selection screen in step with a SelectPointViewModel:
 * observable fields and lists on the view model drive texts, visibilities, arrow icons, click
 * listeners and three RecyclerView adapters, and the search EditText writes its text back into the
 * view model's keyword field. Every observable read is registered under a local id from 0 to 12,
 * and onFieldChange turns a change notification into the matching bit of mDirtyFlags. Setting the
 * view model or calling invalidateAll sets further bits and requests a rebind. executeBindings
 * then takes a snapshot of the bits, clears them, rereads only the observables whose bits are set,
 * and pushes the results into the views. mDirtyFlags is the one piece of state shared between
 * notifying threads and the binding pass, and it is only read or written inside
 * synchronized(this).
 */
package com.velsario.carlicense.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.MyPointInfoBean;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.ObservableList;

/**
 * Binding for the select-point layout. The view references live in the superclass. This class adds
 * dirty-bit tracking, observable registration and the rebinding logic. Bits 0x1 through 0x1000
 * stand for the thirteen observables, 0x4000 for a new view model and 0x8000 for a full
 * invalidate. Bits above 0x8000 exist only in executeBindings' local copy, where they record which
 * branch a condition took.
 */
public class ActivitySelectPointBindingImpl extends ActivitySelectPointBinding  {

    /**
     * No included layouts are mapped for this layout, so the static block sets this to null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have no binding expressions to their slot in the array
     * that mapBindings fills, so they can still be found and passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 26 follow the 19 tagged views (slots 0 to 18), giving 27 slots in total,
        // which is the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 19);
        sViewsWithIds.put(R.id.vSplitLinePois, 20);
        sViewsWithIds.put(R.id.layoutPointRoute, 21);
        sViewsWithIds.put(R.id.ivPoiLoation, 22);
        sViewsWithIds.put(R.id.tvPoiDesc, 23);
        sViewsWithIds.put(R.id.layoutBannerAds, 24);
        sViewsWithIds.put(R.id.ivCloseBannerAds, 25);
        sViewsWithIds.put(R.id.tvBeVipMember, 26);
    }
    // views

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root-level container whose visibility follows viewModel.infoVisibility. It has no field in
     * the superclass, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    // writes the text of etInputKey back into viewModel.inputText
    private InverseBindingListener etInputKeyandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher installed in executeBindings each time the EditText text
        // changes. It reads mViewModel at that moment, so after setViewModel it writes into the
        // new view model without being reinstalled.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.get()
            String inputTextGet = TextViewBindingAdapter.getTextString(etInputKey);
            // Local copy of the field, so the null check and the write below use the same
            // reference even if setViewModel runs in between.
            com.velsario.carlicense.viewmodel.SelectPointViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (ViewModel) != (null);
            // viewModel.inputText field
            androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
            // With no view model, or a view model whose keyword field is null, the typed text is
            // dropped, and nothing fails or is stored.
            if (viewModelJavaLangObjectNull) {



                viewModelInputText = ViewModel.keyword;

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    // Setting keyword fires its change callback, which sets bit 0x800 and
                    // schedules setText on the same EditText. TextViewBindingAdapter.setText
                    // leaves the view alone when the text is unchanged, which stops this from
                    // looping.
                    viewModelInputText.set(((java.lang.String) inputTextGet));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 27-slot array with the
     * tagged views and the views listed in sViewsWithIds. The array is then handed to the private
     * constructor.
     */
    public ActivitySelectPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * 13 is the number of observable local field ids (0 to 12) that the base class must track for
     * updateRegistration. The array slots passed below must match the order of the view parameters
     * of the superclass constructor.
     */
    private ActivitySelectPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.amap.api.maps.MapView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[20]
            );
        // Clears the tags that mapBindings used to locate these views, so the views' tag slots are
        // free for other use.
        this.etInputKey.setTag(null);
        this.ivArrowLeft.setTag(null);
        this.ivArrowRight.setTag(null);
        this.ivCloseInput.setTag(null);
        this.ivCloseSetTypePoi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.recyclerViewPois.setTag(null);
        this.recyclerViewSelect.setTag(null);
        this.recyclerViewTips.setTag(null);
        this.tvBatchDelete.setTag(null);
        this.tvCamerasUpdateDate.setTag(null);
        this.tvGoCameraDetail.setTag(null);
        this.tvPoiName.setTag(null);
        this.tvSearch.setTag(null);
        this.tvSetTypePoi.setTag(null);
        this.tvTypePoint.setTag(null);
        this.tvTypeRoute.setTag(null);
        this.vBack.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Schedules the first full binding pass. Until that pass runs, no view shows view model
        // data.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding. Every condition in executeBindings includes bit 0x8000, so
     * the next pass rereads all inputs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. This replaces the all-ones start value and any
                // pending bits with the single full-invalidate bit, which already covers every
                // block.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable set by its id: 5 is the click listener and 9 is the view model. Any other
     * id, or the wrong type for these ids, is not stored. An unknown id returns false, and a value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.velsario.carlicense.viewmodel.SelectPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
    }
    /**
     * Swaps the view model. Bit 0x4000 is part of every condition mask, so the next pass rereads
     * every field and re-registers every observable against the new instance.
     */
    @Override
    public void setViewModel(@Nullable com.velsario.carlicense.viewmodel.SelectPointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The write to mDirtyFlags is guarded because executeBindings clears it under the same
        // lock, possibly on another thread.
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells this binding's own property listeners that variable 9 changed, then asks for a
        // rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id passed to
     * updateRegistration for that observable, and each id sets the bit 1 shifted left by that id,
     * for example id 11 for keyword sets 0x800. It returns false for ids this binding does not
     * track.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMarkerVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCurPosition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelQueryPoiFromDbFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCurMarkerCameraDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStoreDistanceItems((androidx.databinding.ObservableArrayList<com.velsario.carlicense.bean.MyPointInfoBean>) object, fieldId);
            case 5 :
                return onChangeViewModelRegeocodeAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCameraDataLatestUpdateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHistoryKeyWordItems((ObservableList<java.lang.Object>) object, fieldId);
            case 8 :
                return onChangeViewModelItemType((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelRouteBeansState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelBottomFooterItems((ObservableList<java.lang.Object>) object, fieldId);
            case 11 :
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelInputTipsHistoryItems((ObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable's whole value changed. Only that case sets the bit; any other
     * fieldId returns false and leaves the flags unchanged. The twelve handlers below follow the
     * same pattern with their own bit.
     */
    private boolean onChangeViewModelMarkerVisibility(ObservableInt ViewModelMarkerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.pageTitle under id 1, bit 0x2.
     */
    private boolean onChangeViewModelCurPosition(ObservableField<String> ViewModelCurPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.poiMode under id 2, bit 0x4.
     */
    private boolean onChangeViewModelQueryPoiFromDbFlag(ObservableBoolean ViewModelQueryPoiFromDbFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.toastText under id 3, bit 0x8.
     */
    private boolean onChangeViewModelCurMarkerCameraDesc(ObservableField<String> ViewModelCurMarkerCameraDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.allPois under id 4, bit 0x10.
     */
    private boolean onChangeViewModelStoreDistanceItems(ObservableArrayList<MyPointInfoBean> ViewModelStoreDistanceItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.address under id 5, bit 0x20.
     */
    private boolean onChangeViewModelRegeocodeAddress(ObservableField<String> ViewModelRegeocodeAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.hintText under id 6, bit 0x40.
     */
    private boolean onChangeViewModelCameraDataLatestUpdateTime(ObservableField<String> ViewModelCameraDataLatestUpdateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.mergedBinding under id 7, bit 0x80.
     */
    private boolean onChangeViewModelHistoryKeyWordItems(ObservableList<Object> ViewModelHistoryKeyWordItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.modeType under id 8, bit 0x100.
     */
    private boolean onChangeViewModelItemType(ObservableInt ViewModelItemType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.routeMode under id 9, bit 0x200.
     */
    private boolean onChangeViewModelRouteBeansState(ObservableBoolean ViewModelRouteBeansState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.poisBinding under id 10, bit 0x400.
     */
    private boolean onChangeViewModelBottomFooterItems(ObservableList<Object> ViewModelBottomFooterItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.keyword under id 11, bit 0x800.
     */
    private boolean onChangeViewModelInputText(ObservableField<String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks viewModel.tipsBinding under id 12, bit 0x1000.
     */
    private boolean onChangeViewModelInputTipsHistoryItems(ObservableList<Object> ViewModelInputTipsHistoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three stages. First it snapshots the dirty bits. Then it reads and registers the
     * observables selected by those bits, computing the derived values. Last it writes each result
     * to its views only when the bits feeding that view are set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the bits and then zeroing them under the lock means a change that arrives during
        // this pass sets a fresh bit and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile. A null view model leaves every local at its default (null, 0 or false).
        com.velsario.carlicense.viewmodel.SelectPointViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelMarkerVisibility = null;
        int viewModelMarkerVisibilityGet = 0;
        boolean viewModelMarkerVisibilityInt0 = false;
        int viewModelMarkerVisibilityInt0ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurPosition = null;
        java.lang.String viewModelCurPositionGet = null;
        java.lang.String tvTypePointAndroidStringViewModelCurPositionGet = null;
        java.lang.String tvSetTypePoiAndroidStringViewModelCurPositionGet = null;
        androidx.databinding.ObservableBoolean viewModelQueryPoiFromDbFlag = null;
        boolean viewModelQueryPoiFromDbFlagGet = false;
        Drawable viewModelQueryPoiFromDbFlagIvArrowLeft = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurMarkerCameraDesc = null;
        java.lang.String viewModelCurMarkerCameraDescGet = null;
        boolean textUtilsIsEmptyViewModelCurMarkerCameraDescNot = false;
        int viewModelCurMarkerCameraDescViewVISIBLEViewGONE = 0;
        View.OnClickListener viewModelClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRegeocodeAddress = null;
        java.lang.String viewModelRegeocodeAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCameraDataLatestUpdateTime = null;
        java.lang.String viewModelCameraDataLatestUpdateTimeGet = null;
        ObservableList viewModelHistoryKeyWordItems = null;
        ItemBinding viewModelRouteBinding = null;
        androidx.databinding.ObservableInt viewModelItemType = null;
        boolean viewModelItemTypeInt2 = false;
        androidx.databinding.ObservableBoolean viewModelRouteBeansState = null;
        boolean viewModelRouteBeansStateGet = false;
        Drawable viewModelRouteBeansStateIvArrowRight = null;
        ObservableList viewModelBottomFooterItems = null;
        ItemBinding viewModelPoiBinding = null;
        boolean viewModelBottomFooterItemsInt0 = false;
        int viewModelBottomFooterItemsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        java.lang.String viewModelInputTextGet = null;
        androidx.databinding.ObservableArrayList<com.velsario.carlicense.bean.MyPointInfoBean> viewModelStoreDistanceItems = null;
        ItemBinding viewModelHeaderBinding = null;
        androidx.databinding.ObservableList viewModelInputTipsHistoryItems = null;
        boolean viewModelQueryPoiFromDbFlagOrRouteBeansState = false;
        int viewModelQueryPoiFromDbFlagOrRouteBeansStateViewVISIBLEViewGONE = 0;
        ItemBinding viewModelItemTypeInt2RouteBindingHeaderBinding = null;
        androidx.databinding.ObservableList viewModelItemTypeInt2StoreDistanceItemsInputTipsHistoryItems = null;

        // Covers every watched observable bit plus 0x4000 and 0x8000. When none of those bits is
        // set, the reads in this block are skipped and only the follow-up blocks below are
        // checked.
        if ((dirtyFlags & 0xdfffL) != 0) {


            // Mask 0xc001 means full invalidate, new view model, or infoVisibility changed.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markerVisibility
                        viewModelMarkerVisibility = viewModel.infoVisibility;
                    }
                    // Registering under id 0 attaches the change callback to the current
                    // observable and detaches it from any earlier one. Passing null just removes
                    // the old registration.
                    updateRegistration(0, viewModelMarkerVisibility);


                    if (viewModelMarkerVisibility != null) {
                        // read viewModel.markerVisibility.get()
                        viewModelMarkerVisibilityGet = viewModelMarkerVisibility.get();
                    }


                    // read viewModel.markerVisibility.get() == 0
                    viewModelMarkerVisibilityInt0 = (viewModelMarkerVisibilityGet) == (0);
                    // The inner test repeats the outer mask, so it holds whenever the outer one
                    // does. It records the outcome as a high bit in the local snapshot only,
                    // leaving mDirtyFlags as it was.
                    if((dirtyFlags & 0xc001L) != 0) {
                        if(viewModelMarkerVisibilityInt0) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read viewModel.markerVisibility.get() == 0 ? View.VISIBLE : View.GONE
                    viewModelMarkerVisibilityInt0ViewVISIBLEViewGONE = (viewModelMarkerVisibilityInt0) ? (View.VISIBLE) : (View.GONE);
                }
            // pageTitle feeds three views: the EditText hint and the two labels built from string
            // resources. For example, a title T gives the choose text followed directly by T, with
            // no separator added here.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.curPosition
                        viewModelCurPosition = viewModel.pageTitle;
                    }
                    updateRegistration(1, viewModelCurPosition);


                    if (viewModelCurPosition != null) {
                        // read viewModel.curPosition.get()
                        viewModelCurPositionGet = viewModelCurPosition.get();
                    }


                    // read (string resource) + (viewModel.curPosition.get())
                    tvTypePointAndroidStringViewModelCurPositionGet = (tvTypePoint.getResources().getString(R.string.choose)) + (viewModelCurPositionGet);
                    // read (string resource) + (viewModel.curPosition.get())
                    tvSetTypePoiAndroidStringViewModelCurPositionGet = (tvSetTypePoi.getResources().getString(R.string.set_point_to)) + (viewModelCurPositionGet);
                }
            // Also entered when only routeMode (0x200) changed, because recyclerViewSelect's
            // visibility depends on poiMode and routeMode together.
            if ((dirtyFlags & 0xc204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.queryPoiFromDbFlag
                        viewModelQueryPoiFromDbFlag = viewModel.poiMode;
                    }
                    updateRegistration(2, viewModelQueryPoiFromDbFlag);


                    if (viewModelQueryPoiFromDbFlag != null) {
                        // read viewModel.queryPoiFromDbFlag.get()
                        viewModelQueryPoiFromDbFlagGet = viewModelQueryPoiFromDbFlag.get();
                    }
                    // Bit 0x40000 (poiMode false) is the one the later block tests. It triggers a
                    // read of routeMode, since the combined visibility needs it only when poiMode
                    // is false.
                    if((dirtyFlags & 0xc204L) != 0) {
                        if(viewModelQueryPoiFromDbFlagGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // A narrower mask than the one above, so a routeMode-only change does not mark
                    // the left arrow for update.
                    if((dirtyFlags & 0xc004L) != 0) {
                        if(viewModelQueryPoiFromDbFlagGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }

                // The left arrow shows icon_arrow_up while poiMode is true and icon_arrow_down
                // otherwise. A missing poiMode counts as false.
                if ((dirtyFlags & 0xc004L) != 0) {

                            // read viewModel.queryPoiFromDbFlag.get() ? (active arrow) : (inactive arrow)
                            viewModelQueryPoiFromDbFlagIvArrowLeft = AppCompatResources.getDrawable(ivArrowLeft.getContext(), viewModelQueryPoiFromDbFlagGet ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                }
            }
            // toastText supplies both the text and the visibility of tvGoCameraDetail.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.curMarkerCameraDesc
                        viewModelCurMarkerCameraDesc = viewModel.toastText;
                    }
                    updateRegistration(3, viewModelCurMarkerCameraDesc);


                    if (viewModelCurMarkerCameraDesc != null) {
                        // read viewModel.curMarkerCameraDesc.get()
                        viewModelCurMarkerCameraDescGet = viewModelCurMarkerCameraDesc.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.curMarkerCameraDesc.get())
                    textUtilsIsEmptyViewModelCurMarkerCameraDescNot = !TextUtils.isEmpty(viewModelCurMarkerCameraDescGet);
                    // TextUtils.isEmpty treats null and the empty string alike, so either one
                    // hides the view: for example, "" gives GONE and "a" gives VISIBLE.
                    if((dirtyFlags & 0xc008L) != 0) {
                        if(textUtilsIsEmptyViewModelCurMarkerCameraDescNot) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read !TextUtils.isEmpty(viewModel.curMarkerCameraDesc.get()) ? View.VISIBLE : View.GONE
                    viewModelCurMarkerCameraDescViewVISIBLEViewGONE = (textUtilsIsEmptyViewModelCurMarkerCameraDescNot) ? (View.VISIBLE) : (View.GONE);
                }
            // clickListener is a plain field, not an observable. It is reread only when the view
            // model is replaced or everything is invalidated, so assigning a new listener to the
            // same view model is not picked up by itself.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                    }
                }
            // address becomes the text of tvPoiName. A null value passes through as null text.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.regeocodeAddress
                        viewModelRegeocodeAddress = viewModel.address;
                    }
                    updateRegistration(5, viewModelRegeocodeAddress);


                    if (viewModelRegeocodeAddress != null) {
                        // read viewModel.regeocodeAddress.get()
                        viewModelRegeocodeAddressGet = viewModelRegeocodeAddress.get();
                    }
                }
            // hintText becomes the text of tvCamerasUpdateDate.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraDataLatestUpdateTime
                        viewModelCameraDataLatestUpdateTime = viewModel.hintText;
                    }
                    updateRegistration(6, viewModelCameraDataLatestUpdateTime);


                    if (viewModelCameraDataLatestUpdateTime != null) {
                        // read viewModel.cameraDataLatestUpdateTime.get()
                        viewModelCameraDataLatestUpdateTimeGet = viewModelCameraDataLatestUpdateTime.get();
                    }
                }
            // mergedBinding is observed under id 7. routeBinding is read alongside it as a plain
            // field, and together they build recyclerViewSelect's adapter.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyKeyWordItems
                        viewModelHistoryKeyWordItems = viewModel.mergedBinding;
                        // read viewModel.routeBinding
                        viewModelRouteBinding = viewModel.routeBinding;
                    }
                    updateRegistration(7, viewModelHistoryKeyWordItems);
                }
            // Mask 0xd110 adds allPois (0x10) and tipsBinding (0x1000) to modeType (0x100),
            // because recyclerViewTips shows one of those lists depending on modeType.
            if ((dirtyFlags & 0xd110L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemType
                        viewModelItemType = viewModel.modeType;
                    }
                    updateRegistration(8, viewModelItemType);


                    // read viewModel.itemType.get() == 2
                    viewModelItemTypeInt2 = ((viewModelItemType != null) ? viewModelItemType.get() : 0) == (2);
                    // Decides which pair to fetch further down. modeType == 2 sets 0x8000000 to
                    // read allPois and 0x800000 to read routeBinding. Any other value, including a
                    // null modeType, which counts as 0, sets 0x4000000 to read tipsBinding and
                    // 0x400000 to read headerBinding.
                    if((dirtyFlags & 0xd110L) != 0) {
                        if(viewModelItemTypeInt2) {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                }
            // The right arrow follows routeMode: icon_arrow_up when true, icon_arrow_down when
            // false or missing.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.routeBeansState
                        viewModelRouteBeansState = viewModel.routeMode;
                    }
                    updateRegistration(9, viewModelRouteBeansState);


                    if (viewModelRouteBeansState != null) {
                        // read viewModel.routeBeansState.get()
                        viewModelRouteBeansStateGet = viewModelRouteBeansState.get();
                    }
                    // As with the other inner checks, this only adds a high bit to the local
                    // snapshot.
                    if((dirtyFlags & 0xc200L) != 0) {
                        if(viewModelRouteBeansStateGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                            // read viewModel.routeBeansState.get() ? (active arrow) : (inactive arrow)
                            viewModelRouteBeansStateIvArrowRight = (viewModelRouteBeansStateGet ? AppCompatResources.getDrawable(ivArrowRight.getContext(), R.drawable.icon_arrow_up) : AppCompatResources.getDrawable(ivArrowRight.getContext(), R.drawable.icon_arrow_down));
                }
            // poisBinding supplies both the items of recyclerViewPois and its visibility.
            // poiBinding is the item layout binding used for those items.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomFooterItems
                        viewModelBottomFooterItems = viewModel.poisBinding;
                        // read viewModel.poiBinding
                        viewModelPoiBinding = viewModel.poiBinding;
                    }
                    updateRegistration(10, viewModelBottomFooterItems);


                    // read viewModel.bottomFooterItems.size() > 0
                    viewModelBottomFooterItemsInt0 = ((viewModelBottomFooterItems != null) ? viewModelBottomFooterItems.size() : 0) > (0);
                    // The list is shown only when it has at least one item. A null list counts as
                    // size 0, so 0 items or null give GONE and 3 items give VISIBLE.
                    if((dirtyFlags & 0xc400L) != 0) {
                        if(viewModelBottomFooterItemsInt0) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModel.bottomFooterItems.size() > 0 ? View.VISIBLE : View.GONE
                    viewModelBottomFooterItemsViewVISIBLEViewGONE = (viewModelBottomFooterItemsInt0) ? (View.VISIBLE) : (View.GONE);
                }
            // keyword is the two-way text of etInputKey. This read is the forward direction; the
            // InverseBindingListener handles the reverse.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.keyword;
                    }
                    updateRegistration(11, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.inputText.get()
                        viewModelInputTextGet = viewModelInputText.get();
                    }
                }
        }

        // Reached only when modeType == 2 in this pass. allPois is registered under id 4 just
        // then, so in other modes changes to allPois are not observed.
        if ((dirtyFlags & 0x8000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeDistanceItems
                        viewModelStoreDistanceItems = viewModel.allPois;
                    }
                    updateRegistration(4, viewModelStoreDistanceItems);
                }
        // headerBinding is needed only when modeType is not 2, where it pairs with tipsBinding.
        if ((dirtyFlags & 0x400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerBinding
                        viewModelHeaderBinding = viewModel.headerBinding;
                    }
                }
        // Reached when poiMode is false in this pass. routeMode is then read again and
        // re-registered, because a poiMode-only change skips the 0xc200 block above yet the
        // combined visibility still needs routeMode. Example: poiMode false and routeMode true
        // leads to VISIBLE below.
        if ((dirtyFlags & 0x40000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.routeBeansState
                        viewModelRouteBeansState = viewModel.routeMode;
                    }
                    updateRegistration(9, viewModelRouteBeansState);


                    if (viewModelRouteBeansState != null) {
                        // read viewModel.routeBeansState.get()
                        viewModelRouteBeansStateGet = viewModelRouteBeansState.get();
                    }
                    // Uses the same outcome bits as the routeMode block above, so both paths leave
                    // the snapshot marked the same way.
                    if((dirtyFlags & 0xc200L) != 0) {
                        if(viewModelRouteBeansStateGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                }
        // Fetches routeBinding for recyclerViewTips when modeType == 2, in passes where the
        // mergedBinding block did not run.
        if ((dirtyFlags & 0x800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.routeBinding
                        viewModelRouteBinding = viewModel.routeBinding;
                    }
                }
        // Reached only when modeType is not 2. tipsBinding is observed under id 12 only in that
        // mode.
        if ((dirtyFlags & 0x4000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputTipsHistoryItems
                        viewModelInputTipsHistoryItems = viewModel.tipsBinding;
                    }
                    updateRegistration(12, viewModelInputTipsHistoryItems);
                }

        // recyclerViewSelect is visible if either poiMode or routeMode is true. When poiMode is
        // true, routeMode is not consulted. Example: false and false give GONE.
        if ((dirtyFlags & 0xc204L) != 0) {

                    // read viewModel.queryPoiFromDbFlag.get() ? true : viewModel.routeBeansState.get()
                    viewModelQueryPoiFromDbFlagOrRouteBeansState = ((viewModelQueryPoiFromDbFlagGet) ? (true) : (viewModelRouteBeansStateGet));
                    if((dirtyFlags & 0xc204L) != 0) {
                        if(viewModelQueryPoiFromDbFlagOrRouteBeansState) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read (viewModel.queryPoiFromDbFlag.get() ? true : viewModel.routeBeansState.get()) ? View.VISIBLE : View.GONE
                    viewModelQueryPoiFromDbFlagOrRouteBeansStateViewVISIBLEViewGONE = (viewModelQueryPoiFromDbFlagOrRouteBeansState) ? (View.VISIBLE) : (View.GONE);
                }
        // Chooses the item binding and the list together, so recyclerViewTips never pairs a list
        // with the other mode's item layout: modeType 2 gives routeBinding with allPois, and any
        // other value gives headerBinding with tipsBinding.
        if ((dirtyFlags & 0xd110L) != 0) {

                    // read viewModel.itemType.get() == 2 ? viewModel.routeBinding : viewModel.headerBinding
                    viewModelItemTypeInt2RouteBindingHeaderBinding = ((viewModelItemTypeInt2) ? (viewModelRouteBinding) : (viewModelHeaderBinding));
                    // read viewModel.itemType.get() == 2 ? viewModel.storeDistanceItems : viewModel.inputTipsHistoryItems
                    viewModelItemTypeInt2StoreDistanceItemsInputTipsHistoryItems = ((viewModelItemTypeInt2) ? (viewModelStoreDistanceItems) : (viewModelInputTipsHistoryItems));
                }
        // batch finished
        if ((dirtyFlags & 0xc002L) != 0) {
                    // api target 1

                    this.etInputKey.setHint(viewModelCurPositionGet);
                    // Labels are rebuilt from the resource strings on each pageTitle change, so
                    // they follow the current title.
                    TextViewBindingAdapter.setText(this.tvSetTypePoi, tvSetTypePoiAndroidStringViewModelCurPositionGet);
                    TextViewBindingAdapter.setText(this.tvTypePoint, tvTypePointAndroidStringViewModelCurPositionGet);
                }
        // Pushes the view model's keyword into the EditText.
        if ((dirtyFlags & 0xc800L) != 0) {
                    // api target 1

                    TextViewBindingAdapter.setText(this.etInputKey, viewModelInputTextGet);
                }
        // Only a full invalidate sets 0x8000, so the watcher is installed once, at the first pass.
        // It does not need reinstalling on a view model change because the listener reads
        // mViewModel at each text change.
        if ((dirtyFlags & 0x8000L) != 0) {
                    // api target 1

                    TextViewBindingAdapter.setTextWatcher(this.etInputKey, null, null, null, etInputKeyandroidTextAttrChanged);
                }
        // Applies the arrow chosen from poiMode.
        if ((dirtyFlags & 0xc004L) != 0) {
                    // api target 1

                    ImageViewBindingAdapter.setImageDrawable(this.ivArrowLeft, viewModelQueryPoiFromDbFlagIvArrowLeft);
                }
        if ((dirtyFlags & 0xc200L) != 0) {
                    // api target 1

                    ImageViewBindingAdapter.setImageDrawable(this.ivArrowRight, viewModelRouteBeansStateIvArrowRight);
                }
        // One shared listener handles every clickable view here, so the handler has to tell them
        // apart, for example by view id. A null listener clears the click handling of all ten
        // views.
        if ((dirtyFlags & 0xc000L) != 0) {
                    // api target 1

                    this.ivCloseInput.setOnClickListener(viewModelClickListener);
                    this.ivCloseSetTypePoi.setOnClickListener(viewModelClickListener);
                    this.tvBatchDelete.setOnClickListener(viewModelClickListener);
                    this.tvCamerasUpdateDate.setOnClickListener(viewModelClickListener);
                    this.tvGoCameraDetail.setOnClickListener(viewModelClickListener);
                    this.tvSearch.setOnClickListener(viewModelClickListener);
                    this.tvSetTypePoi.setOnClickListener(viewModelClickListener);
                    this.tvTypePoint.setOnClickListener(viewModelClickListener);
                    this.tvTypeRoute.setOnClickListener(viewModelClickListener);
                    this.vBack.setOnClickListener(viewModelClickListener);
                }
        // infoVisibility 0 shows the container, and any other value, for example 8, hides it. The
        // raw value itself is never passed to setVisibility.
        if ((dirtyFlags & 0xc001L) != 0) {
                    // api target 1

                    this.mboundView15.setVisibility(viewModelMarkerVisibilityInt0ViewVISIBLEViewGONE);
                }
        // Visibility and adapter are set together because both depend on bit 0x400.
        if ((dirtyFlags & 0xc400L) != 0) {
                    // api target 1

                    this.recyclerViewPois.setVisibility(viewModelBottomFooterItemsViewVISIBLEViewGONE);
                    // Gives recyclerViewPois the poiBinding item layout and the poisBinding items.
                    // The null arguments leave the optional adapter hooks unset.
                    BindingRecyclerViewAdapters.setAdapter(this.recyclerViewPois, viewModelPoiBinding, viewModelBottomFooterItems, null, null, null, null);
                }
        // Applies the combined poiMode and routeMode visibility.
        if ((dirtyFlags & 0xc204L) != 0) {
                    // api target 1

                    this.recyclerViewSelect.setVisibility(viewModelQueryPoiFromDbFlagOrRouteBeansStateViewVISIBLEViewGONE);
                }
        // Rebinds recyclerViewSelect's items only when mergedBinding, the view model or the
        // full-invalidate bit changes. A change to routeMode or poiMode touches only its
        // visibility.
        if ((dirtyFlags & 0xc080L) != 0) {
                    // api target 1

                    BindingRecyclerViewAdapters.setAdapter(this.recyclerViewSelect, viewModelRouteBinding, viewModelHistoryKeyWordItems, null, null, null, null);
                }
        // Applies the mode-dependent pair chosen above, whenever modeType or the list observed for
        // the current mode changes.
        if ((dirtyFlags & 0xd110L) != 0) {
                    // api target 1

                    BindingRecyclerViewAdapters.setAdapter(this.recyclerViewTips, viewModelItemTypeInt2RouteBindingHeaderBinding, viewModelItemTypeInt2StoreDistanceItemsInputTipsHistoryItems, null, null, null, null);
                }
        // Sets the update-time label from hintText.
        if ((dirtyFlags & 0xc040L) != 0) {
                    // api target 1

                    TextViewBindingAdapter.setText(this.tvCamerasUpdateDate, viewModelCameraDataLatestUpdateTimeGet);
                }
        // The text and the visibility of tvGoCameraDetail are always updated in the same pass, so
        // an empty text is never left on a visible view.
        if ((dirtyFlags & 0xc008L) != 0) {
                    // api target 1

                    TextViewBindingAdapter.setText(this.tvGoCameraDetail, viewModelCurMarkerCameraDescGet);
                    this.tvGoCameraDetail.setVisibility(viewModelCurMarkerCameraDescViewVISIBLEViewGONE);
                }
        // Shows the address text in tvPoiName.
        if ((dirtyFlags & 0xc020L) != 0) {
                    // api target 1

                    TextViewBindingAdapter.setText(this.tvPoiName, viewModelRegeocodeAddressGet);
                }
    }
}
