/*
 * Keeps the main screen's views in step with a MainViewModel and with the static camera filter
 * flags of MapMarkerUtil. A change to any of seventeen observable fields in the view model, a new
 * view model or a full invalidation sets a bit in mDirtyFlags, and requestRebind then leads to
 * executeBindings. executeBindings takes and clears those bits, reads only the fields whose bits
 * are set, re-attaches the field observers, and writes text, visibility, drawables and one shared
 * click listener to the views. Bits 0x1 through 0x10000 stand for the seventeen fields, 0x40000
 * for a new view model and 0x80000 for a full invalidation. All reads and writes of mDirtyFlags
 * happen inside synchronized(this).
 */
package com.velsario.carlicense.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.velsario.carlicense.R;
import com.velsario.carlicense.viewmodel.MainViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.MapMarkerUtil;

/**
 * Concrete binding for the main activity layout: the base class holds the view references, and
 * this class maps them, tracks what changed and pushes values into the views.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; the base class still gets references to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run from 35 to 46, after the slots that mapBindings fills for the bound views
        // (0 to 34), so together they cover all 47 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vSplitLinePois, 35);
        sViewsWithIds.put(R.id.recyclerViewPois, 36);
        sViewsWithIds.put(R.id.tvStateRealTimeLoc, 37);
        sViewsWithIds.put(R.id.ivPoiLoation, 38);
        sViewsWithIds.put(R.id.tvPoiName, 39);
        sViewsWithIds.put(R.id.layoutTop, 40);
        sViewsWithIds.put(R.id.vEditStartEnd, 41);
        sViewsWithIds.put(R.id.ivEditFlagStart, 42);
        sViewsWithIds.put(R.id.ivEditFlagEnd, 43);
        sViewsWithIds.put(R.id.tvReroutingHint, 44);
        sViewsWithIds.put(R.id.layoutGroup, 45);
        sViewsWithIds.put(R.id.wai_gao_layout, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 10 of the bindings array; its visibility follows viewModel.actionWayPoiState and is
     * VISIBLE only when that state is exactly 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * Slot 6 of the bindings array; it shows the selected or default collect icon according to
     * viewModel.isCollectedFlag.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * Public entry point: walks the inflated root once and hands the resulting view array to the
     * private constructor.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the size of the array, one entry for each slot index from 0 to 46 used by the
        // casts below and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below must match the base class constructor's parameter order exactly, or a view
     * reference will be stored under the wrong name or a cast will fail at runtime.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable fields this binding can watch, matching the local field
        // ids 0 to 16 that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 17
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.amap.api.maps.MapView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            );
        // Each bound view's tag is cleared once mapping has found it, so no view keeps a tag after
        // this constructor runs.
        this.cameraOnlyPeakStateView.setTag(null);
        this.cameraPeakStateView.setTag(null);
        this.cameraWaiStateView.setTag(null);
        this.etEditEnd.setTag(null);
        this.etEditStart.setTag(null);
        this.ivChangeStartEnd.setTag(null);
        this.ivCloseActionWayPoi.setTag(null);
        this.ivCloseReroutingDialog.setTag(null);
        this.ivCollect.setTag(null);
        this.ivEnterSecond.setTag(null);
        this.ivRefreshMyLoc.setTag(null);
        this.layoutRealTimeLoc.setTag(null);
        this.layoutReroutingDialog.setTag(null);
        this.layoutRoutes.setTag(null);
        this.mapView.setTag(null);
        // Slot 0 is the root ConstraintLayout, which the base class does not expose.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.routeBack.setTag(null);
        this.tvActionWayPoi.setTag(null);
        this.tvCameraWaiSettingHint.setTag(null);
        this.tvCamerasUpdateDate.setTag(null);
        this.tvGoCameraDetail.setTag(null);
        this.tvGoMyRoutes.setTag(null);
        this.tvGoNavi.setTag(null);
        this.tvHint.setTag(null);
        this.tvHint2.setTag(null);
        this.tvHint3.setTag(null);
        this.tvManualSwitchRoute.setTag(null);
        this.tvModeAutoHand.setTag(null);
        this.tvOpenRealTimeLoc.setTag(null);
        this.tvPickWayAddIndex.setTag(null);
        this.tvQuitRealTimeLoc.setTag(null);
        this.tvRouteTimeDisCost.setTag(null);
        this.vHolderWaiSwitch.setTag(null);
        // Stores this binding on the root view so the root can later be used to look the binding
        // up again.
        setRootTag(root);
        // Sets the full-invalidation bit and asks for a rebind, so the first executeBindings fills
        // every view even before a view model is set.
        invalidateAll();
    }

    /**
     * Replaces the pending bits instead of adding to them: 0x80000 alone is enough because every
     * mask in executeBindings includes it. With that bit set, all seventeen fields, the click
     * listener and the camera icons are rebound in one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is still pending; with no included layouts there are no
     * child bindings to ask.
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
     * Routes a variable by its id: 7 goes to setMapMarkerUtil and 9 goes to setViewModel. Any
     * other id is ignored and returns false, so the caller can tell the variable does not belong
     * to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setMapMarkerUtil((MapMarkerUtil) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.velsario.carlicense.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind. executeBindings
     * reads the camera flags from MapMarkerUtil's static fields, not from this field, so calling
     * this alone does not refresh any view.
     */
    @Override
    public void setMapMarkerUtil(@Nullable MapMarkerUtil mapMarkerUtil) {
        this.mMapMarkerUtil = mapMarkerUtil;
    }

    /**
     * Sets bit 0x40000, which every per-field mask in executeBindings includes. The next pass
     * therefore re-reads all seventeen observables from the new model, moves each observer to the
     * new field instances and re-applies the click listener.
     */
    @Override
    public void setViewModel(@Nullable com.velsario.carlicense.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // 9 is the same variable id that setVariable routes here, so listeners on this binding
        // hear which variable changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration for that
     * observable, so case k casts the object back to the type registered in slot k. A true result
     * means a dirty bit was set and a rebind is needed; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurMarkerCameraDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLayoutReroutingDialogVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelManualSwitchRoute((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRealTimeLocationFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMyHistoryPoiDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCameraDataLatestUpdateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCameraWaiSwitchDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCalRouteCode((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelIsCollectedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelRouteModeAutoHand((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelActionWayPoiState((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelRouteOverviewDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelLimitedNumberDesc((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 13 :
                return onChangeViewModelRouteTimeDistanceCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelMyPoiDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelMyLocationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelCalRouteDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id an observable reports when its whole value
     * changes; any other id returns false and marks nothing. Slot k sets bit 1 << k, so this one,
     * slot 0, sets 0x1.
     */
    private boolean onChangeViewModelCurMarkerCameraDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelCurMarkerCameraDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2; executeBindings then recomputes the visibility of the rerouting dialog.
     */
    private boolean onChangeViewModelLayoutReroutingDialogVisibility(androidx.databinding.ObservableInt ViewModelLayoutReroutingDialogVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which drives both the text and the visibility of tvManualSwitchRoute.
     */
    private boolean onChangeViewModelManualSwitchRoute(androidx.databinding.ObservableField<java.lang.String> ViewModelManualSwitchRoute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which drives the background drawable and the label of
     * tvOpenRealTimeLoc.
     */
    private boolean onChangeViewModelRealTimeLocationFlag(androidx.databinding.ObservableBoolean ViewModelRealTimeLocationFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which refreshes the text of etEditEnd.
     */
    private boolean onChangeViewModelMyHistoryPoiDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelMyHistoryPoiDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which refreshes the text of tvCamerasUpdateDate.
     */
    private boolean onChangeViewModelCameraDataLatestUpdateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCameraDataLatestUpdateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which drives both the text and the visibility of
     * tvCameraWaiSettingHint.
     */
    private boolean onChangeViewModelCameraWaiSwitchDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelCameraWaiSwitchDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which drives the visibility of layoutRoutes.
     */
    private boolean onChangeViewModelCalRouteCode(androidx.databinding.ObservableInt ViewModelCalRouteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which swaps the collect icon in mboundView6.
     */
    private boolean onChangeViewModelIsCollectedFlag(androidx.databinding.ObservableBoolean ViewModelIsCollectedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which drives the label and the start drawable of tvModeAutoHand.
     */
    private boolean onChangeViewModelRouteModeAutoHand(androidx.databinding.ObservableInt ViewModelRouteModeAutoHand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which drives the visibility of mboundView10.
     */
    private boolean onChangeViewModelActionWayPoiState(androidx.databinding.ObservableInt ViewModelActionWayPoiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which refreshes the text of tvHint2.
     */
    private boolean onChangeViewModelRouteOverviewDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelRouteOverviewDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000; this field holds a CharSequence rather than a String, so styled
     * text reaches tvHint3 unchanged.
     */
    private boolean onChangeViewModelLimitedNumberDesc(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelLimitedNumberDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which refreshes the text of tvRouteTimeDisCost.
     */
    private boolean onChangeViewModelRouteTimeDistanceCost(androidx.databinding.ObservableField<java.lang.String> ViewModelRouteTimeDistanceCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, which drives the text of etEditStart, including the fallback used
     * when the value is null.
     */
    private boolean onChangeViewModelMyPoiDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelMyPoiDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000; executeBindings passes the int straight to the visibility of
     * ivRefreshMyLoc.
     */
    private boolean onChangeViewModelMyLocationVisibility(androidx.databinding.ObservableInt ViewModelMyLocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000, which drives both the text and the visibility of tvHint.
     */
    private boolean onChangeViewModelCalRouteDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelCalRouteDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each section below is guarded by a mask made of one field bit plus 0xc0000, the
     * new-view-model and full-invalidation bits. A field is therefore re-read when it changed
     * itself, when the view model was replaced or when everything was invalidated. For example, a
     * change to slot 5 alone leaves only 0x20 set: just the 0xc0020 section runs, and only
     * tvCamerasUpdateDate is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so a setViewModel call during the pass cannot mix
        // values from two models.
        MainViewModel viewModel = mViewModel;
        Drawable cameraWaiStateDrawable = null;
        Drawable cameraOnlyPeakStateDrawable = null;
        Drawable cameraPeakStateDrawable = null;

        // Only invalidateAll sets 0x80000, so the three camera icons are refreshed only on a full
        // invalidation, not when a field changes or a new view model is set.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read the camera filter states of MapMarkerUtil
            boolean mapMarkerUtilCameraWai = MapMarkerUtil.cameraWai;
            boolean mapMarkerUtilCameraOnlyPeak = MapMarkerUtil.cameraOnlyPeak;
            boolean mapMarkerUtilCameraPeak = MapMarkerUtil.cameraPeak;
            // These branches record the chosen case as a higher bit in the local copy only; that
            // bit is never written back to mDirtyFlags.
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= mapMarkerUtilCameraWai ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= mapMarkerUtilCameraOnlyPeak ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= mapMarkerUtilCameraPeak ? 0x200000000L : 0x100000000L;
            }
            // A true flag picks the "show" icon and false picks the "hide" icon. Each icon is
            // resolved through AppCompatResources against its own view's context.
            cameraWaiStateDrawable = AppCompatResources.getDrawable(this.cameraWaiStateView.getContext(), mapMarkerUtilCameraWai ? R.drawable.icon_camera_state_wai_show : R.drawable.icon_camera_state_wai_hide);
            cameraOnlyPeakStateDrawable = AppCompatResources.getDrawable(this.cameraOnlyPeakStateView.getContext(), mapMarkerUtilCameraOnlyPeak ? R.drawable.icon_camera_state_only_show : R.drawable.icon_camera_state_only_hide);
            cameraPeakStateDrawable = AppCompatResources.getDrawable(this.cameraPeakStateView.getContext(), mapMarkerUtilCameraPeak ? R.drawable.icon_camera_state_peak_show : R.drawable.icon_camera_state_peak_hide);
        }

        // Defaults for every computed value; 0 equals View.VISIBLE. A value that keeps its default
        // is also never applied, because the code that writes it to a view checks the same mask as
        // the code that computes it.
        String curMarkerCameraDescText = null;
        int curMarkerCameraDescVisibility = 0;
        int layoutReroutingDialogVisibility = 0;
        String manualSwitchRouteText = null;
        int manualSwitchRouteVisibility = 0;
        View.OnClickListener clickListener = null;
        Drawable realTimeLocationDrawable = null;
        String realTimeLocationText = null;
        String myHistoryPoiDescText = null;
        String cameraDataLatestUpdateTimeText = null;
        String cameraWaiSwitchDescText = null;
        int cameraWaiSwitchDescVisibility = 0;
        int routesVisibility = 0;
        Drawable collectDrawable = null;
        String routeModeText = null;
        Drawable routeModeDrawable = null;
        int actionWayPoiVisibility = 0;
        String routeOverviewDescText = null;
        CharSequence limitedNumberDescText = null;
        String routeTimeDistanceCostText = null;
        String myPoiDescText = null;
        boolean hasMyPoiDesc = false;
        int myLocationVisibility = 0;
        String calRouteDescText = null;
        int calRouteDescVisibility = 0;

        // 0xdffff covers the seventeen field bits (0x1 to 0x10000) plus 0x40000 and 0x80000. If
        // only 0x80000 were set, the camera block above would still run, but this block is entered
        // as well because that bit is in the mask.
        if ((dirtyFlags & 0xdffffL) != 0) {

            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableField<String> viewModelCurMarkerCameraDesc = null;
                if (viewModel != null) {
                    // read viewModel.curMarkerCameraDesc
                    viewModelCurMarkerCameraDesc = viewModel.curMarkerCameraDesc;
                }
                // Moves the slot-0 observer onto the current field instance, or drops it when the
                // view model or the field is null, so later changes to a replaced field no longer
                // mark this binding dirty.
                updateRegistration(0, viewModelCurMarkerCameraDesc);
                if (viewModelCurMarkerCameraDesc != null) {
                    curMarkerCameraDescText = viewModelCurMarkerCameraDesc.get();
                }
                // Both null and "" count as empty, so tvGoCameraDetail is GONE for either value
                // and VISIBLE for any text such as "abc".
                boolean curMarkerCameraDescNotEmpty = !TextUtils.isEmpty(curMarkerCameraDescText);
                if ((dirtyFlags & 0xc0001L) != 0) {
                    dirtyFlags |= curMarkerCameraDescNotEmpty ? 0x2000000000L : 0x1000000000L;
                }
                curMarkerCameraDescVisibility = curMarkerCameraDescNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableInt viewModelLayoutReroutingDialogVisibility = null;
                if (viewModel != null) {
                    // read viewModel.layoutReroutingDialogVisibility
                    viewModelLayoutReroutingDialogVisibility = viewModel.layoutReroutingDialogVisibility;
                }
                updateRegistration(1, viewModelLayoutReroutingDialogVisibility);
                // With no view model or no field, the state defaults to 0, which equals
                // View.VISIBLE, so the dialog is shown in that case.
                int reroutingDialogState = viewModelLayoutReroutingDialogVisibility != null ? viewModelLayoutReroutingDialogVisibility.get() : 0;
                // Only VISIBLE keeps the dialog shown; INVISIBLE is collapsed to GONE along with
                // GONE itself, so the dialog never just hides while keeping its space.
                boolean reroutingDialogVisible = reroutingDialogState == View.VISIBLE;
                if ((dirtyFlags & 0xc0002L) != 0) {
                    dirtyFlags |= reroutingDialogVisible ? 0x20000000000L : 0x10000000000L;
                }
                layoutReroutingDialogVisibility = reroutingDialogVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<String> viewModelManualSwitchRoute = null;
                if (viewModel != null) {
                    // read viewModel.manualSwitchRoute
                    viewModelManualSwitchRoute = viewModel.manualSwitchRoute;
                }
                updateRegistration(2, viewModelManualSwitchRoute);
                if (viewModelManualSwitchRoute != null) {
                    manualSwitchRouteText = viewModelManualSwitchRoute.get();
                }
                // The same emptiness test as the camera description: tvManualSwitchRoute shows
                // only when the text has at least one character.
                boolean manualSwitchRouteNotEmpty = !TextUtils.isEmpty(manualSwitchRouteText);
                if ((dirtyFlags & 0xc0004L) != 0) {
                    dirtyFlags |= manualSwitchRouteNotEmpty ? 0x800000000L : 0x400000000L;
                }
                manualSwitchRouteVisibility = manualSwitchRouteNotEmpty ? View.VISIBLE : View.GONE;
            }
            // The listener is read as a plain field and is not observed, so it is picked up only
            // when the view model is replaced or everything is invalidated. With a null view model
            // the listener stays null, and applying it clears the click handling of all those
            // views.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                // read viewModel.clickListener
                clickListener = viewModel.clickListener;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableBoolean viewModelRealTimeLocationFlag = null;
                if (viewModel != null) {
                    // read viewModel.realTimeLocationFlag
                    viewModelRealTimeLocationFlag = viewModel.realTimeLocationFlag;
                }
                updateRegistration(3, viewModelRealTimeLocationFlag);
                boolean realTimeLocationFlag = false;
                if (viewModelRealTimeLocationFlag != null) {
                    realTimeLocationFlag = viewModelRealTimeLocationFlag.get();
                }
                if ((dirtyFlags & 0xc0008L) != 0) {
                    // Records which branch was taken as bits in the local copy only; the drawable
                    // and string below are chosen from realTimeLocationFlag itself.
                    if (realTimeLocationFlag) {
                        dirtyFlags |= 0x2000000L | 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L | 0x10000000L;
                    }
                }
                // true selects the light-blue background and the real_location_open label; false,
                // or a missing field, selects the gray background and real_location_close.
                realTimeLocationDrawable = AppCompatResources.getDrawable(this.tvOpenRealTimeLoc.getContext(), realTimeLocationFlag ? R.drawable.btn_bg_round_gradient_light_blue : R.drawable.btn_bg_round_gradient_gray_half);
                realTimeLocationText = this.tvOpenRealTimeLoc.getResources().getString(realTimeLocationFlag ? R.string.real_location_open : R.string.real_location_close);
            }
            // Plain pass-through: a null field or a null value reaches setText as null.
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<String> viewModelMyHistoryPoiDesc = null;
                if (viewModel != null) {
                    // read viewModel.myHistoryPoiDesc
                    viewModelMyHistoryPoiDesc = viewModel.myHistoryPoiDesc;
                }
                updateRegistration(4, viewModelMyHistoryPoiDesc);
                if (viewModelMyHistoryPoiDesc != null) {
                    myHistoryPoiDescText = viewModelMyHistoryPoiDesc.get();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableField<String> viewModelCameraDataLatestUpdateTime = null;
                if (viewModel != null) {
                    // read viewModel.cameraDataLatestUpdateTime
                    viewModelCameraDataLatestUpdateTime = viewModel.cameraDataLatestUpdateTime;
                }
                updateRegistration(5, viewModelCameraDataLatestUpdateTime);
                if (viewModelCameraDataLatestUpdateTime != null) {
                    cameraDataLatestUpdateTimeText = viewModelCameraDataLatestUpdateTime.get();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<String> viewModelCameraWaiSwitchDesc = null;
                if (viewModel != null) {
                    // read viewModel.cameraWaiSwitchDesc
                    viewModelCameraWaiSwitchDesc = viewModel.cameraWaiSwitchDesc;
                }
                updateRegistration(6, viewModelCameraWaiSwitchDesc);
                if (viewModelCameraWaiSwitchDesc != null) {
                    cameraWaiSwitchDescText = viewModelCameraWaiSwitchDesc.get();
                }
                // Visibility here depends on null, not on emptiness: "" keeps
                // tvCameraWaiSettingHint VISIBLE with no text, whereas only null hides it.
                boolean cameraWaiSwitchDescNotNull = cameraWaiSwitchDescText != null;
                if ((dirtyFlags & 0xc0040L) != 0) {
                    dirtyFlags |= cameraWaiSwitchDescNotNull ? 0x800000L : 0x400000L;
                }
                cameraWaiSwitchDescVisibility = cameraWaiSwitchDescNotNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableInt viewModelCalRouteCode = null;
                if (viewModel != null) {
                    // read viewModel.calRouteCode
                    viewModelCalRouteCode = viewModel.calRouteCode;
                }
                updateRegistration(7, viewModelCalRouteCode);
                // Any non-zero code shows layoutRoutes; for example, a code of 3 gives VISIBLE,
                // while 0 or a missing field gives GONE.
                int calRouteCode = viewModelCalRouteCode != null ? viewModelCalRouteCode.get() : 0;
                boolean calRouteCodeNotZero = calRouteCode != 0;
                if ((dirtyFlags & 0xc0080L) != 0) {
                    dirtyFlags |= calRouteCodeNotZero ? 0x2000000000000L : 0x1000000000000L;
                }
                routesVisibility = calRouteCodeNotZero ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableBoolean viewModelIsCollectedFlag = null;
                if (viewModel != null) {
                    // read viewModel.isCollectedFlag
                    viewModelIsCollectedFlag = viewModel.isCollectedFlag;
                }
                updateRegistration(8, viewModelIsCollectedFlag);
                boolean isCollectedFlag = false;
                if (viewModelIsCollectedFlag != null) {
                    isCollectedFlag = viewModelIsCollectedFlag.get();
                }
                if ((dirtyFlags & 0xc0100L) != 0) {
                    dirtyFlags |= isCollectedFlag ? 0x80000000L : 0x40000000L;
                }
                // true selects ic_collect_selected_warn and false, or a missing field, selects
                // ic_collect_default; the drawable is resolved against mboundView6's context.
                collectDrawable = AppCompatResources.getDrawable(this.mboundView6.getContext(), isCollectedFlag ? R.drawable.ic_collect_selected_warn : R.drawable.ic_collect_default);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableInt viewModelRouteModeAutoHand = null;
                if (viewModel != null) {
                    // read viewModel.routeModeAutoHand
                    viewModelRouteModeAutoHand = viewModel.routeModeAutoHand;
                }
                updateRegistration(9, viewModelRouteModeAutoHand);
                int routeMode = viewModelRouteModeAutoHand != null ? viewModelRouteModeAutoHand.get() : 0;
                // Only 0, which is also the value used when the field is missing, counts as auto.
                // Any other value, such as 1 or 2, selects the manual label and the gray
                // background.
                boolean routeModeAuto = routeMode == 0;
                if ((dirtyFlags & 0xc0200L) != 0) {
                    if (routeModeAuto) {
                        dirtyFlags |= 0x200000000000L | 0x8000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000L | 0x4000000000000L;
                    }
                }
                routeModeText = this.tvModeAutoHand.getResources().getString(routeModeAuto ? R.string.route_planing_auto : R.string.route_planing_manual);
                routeModeDrawable = AppCompatResources.getDrawable(this.tvModeAutoHand.getContext(), routeModeAuto ? R.drawable.btn_bg_round_gradient_light_blue : R.drawable.btn_bg_round_gradient_gray_half);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableInt viewModelActionWayPoiState = null;
                if (viewModel != null) {
                    // read viewModel.actionWayPoiState
                    viewModelActionWayPoiState = viewModel.actionWayPoiState;
                }
                updateRegistration(10, viewModelActionWayPoiState);
                int actionWayPoiState = viewModelActionWayPoiState != null ? viewModelActionWayPoiState.get() : 0;
                // Only exactly 1 shows mboundView10; 0, 2 or -1 all give GONE.
                boolean actionWayPoiStateIsOne = actionWayPoiState == 1;
                if ((dirtyFlags & 0xc0400L) != 0) {
                    dirtyFlags |= actionWayPoiStateIsOne ? 0x80000000000L : 0x40000000000L;
                }
                actionWayPoiVisibility = actionWayPoiStateIsOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableField<String> viewModelRouteOverviewDesc = null;
                if (viewModel != null) {
                    // read viewModel.routeOverviewDesc
                    viewModelRouteOverviewDesc = viewModel.routeOverviewDesc;
                }
                // Text for tvHint2; no visibility is derived from it, so a null value just clears
                // the text.
                updateRegistration(11, viewModelRouteOverviewDesc);
                if (viewModelRouteOverviewDesc != null) {
                    routeOverviewDescText = viewModelRouteOverviewDesc.get();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableField<CharSequence> viewModelLimitedNumberDesc = null;
                if (viewModel != null) {
                    // read viewModel.limitedNumberDesc
                    viewModelLimitedNumberDesc = viewModel.limitedNumberDesc;
                }
                // Kept as a CharSequence all the way to setText, so any spans set by the view
                // model reach tvHint3 unchanged.
                updateRegistration(12, viewModelLimitedNumberDesc);
                if (viewModelLimitedNumberDesc != null) {
                    limitedNumberDescText = viewModelLimitedNumberDesc.get();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<String> viewModelRouteTimeDistanceCost = null;
                if (viewModel != null) {
                    // read viewModel.routeTimeDistanceCost
                    viewModelRouteTimeDistanceCost = viewModel.routeTimeDistanceCost;
                }
                updateRegistration(13, viewModelRouteTimeDistanceCost);
                if (viewModelRouteTimeDistanceCost != null) {
                    routeTimeDistanceCostText = viewModelRouteTimeDistanceCost.get();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableField<String> viewModelMyPoiDesc = null;
                if (viewModel != null) {
                    // read viewModel.myPoiDesc
                    viewModelMyPoiDesc = viewModel.myPoiDesc;
                }
                updateRegistration(14, viewModelMyPoiDesc);
                if (viewModelMyPoiDesc != null) {
                    myPoiDescText = viewModelMyPoiDesc.get();
                }
                // Recorded as a flag so that, once this block is done, a null value can be
                // replaced by a fallback string.
                hasMyPoiDesc = myPoiDescText != null;
                if ((dirtyFlags & 0xc4000L) != 0) {
                    dirtyFlags |= hasMyPoiDesc ? 0x800000000000L : 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableInt viewModelMyLocationVisibility = null;
                if (viewModel != null) {
                    // read viewModel.myLocationVisibility
                    viewModelMyLocationVisibility = viewModel.myLocationVisibility;
                }
                // The int is used as a View visibility constant without checking; a missing field
                // leaves 0, which makes ivRefreshMyLoc VISIBLE.
                updateRegistration(15, viewModelMyLocationVisibility);
                if (viewModelMyLocationVisibility != null) {
                    myLocationVisibility = viewModelMyLocationVisibility.get();
                }
            }
            // 0xd0000 is 0x10000 for this field plus the shared 0xc0000 bits.
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableField<String> viewModelCalRouteDesc = null;
                if (viewModel != null) {
                    // read viewModel.calRouteDesc
                    viewModelCalRouteDesc = viewModel.calRouteDesc;
                }
                updateRegistration(16, viewModelCalRouteDesc);
                if (viewModelCalRouteDesc != null) {
                    calRouteDescText = viewModelCalRouteDesc.get();
                }
                // The same null-or-empty test as the other text fields: tvHint is GONE for null or
                // "" and VISIBLE otherwise.
                boolean calRouteDescNotEmpty = !TextUtils.isEmpty(calRouteDescText);
                if ((dirtyFlags & 0xd0000L) != 0) {
                    dirtyFlags |= calRouteDescNotEmpty ? 0x8000000000L : 0x4000000000L;
                }
                calRouteDescVisibility = calRouteDescNotEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // Computed once and reused as the guard for setting etEditStart's text, so the fallback
        // below and the write to the view always happen together.
        long myPoiDescFlags = dirtyFlags & 0xc4000L;
        if (myPoiDescFlags != 0) {
            // without an own POI the start field shows the default text
            if (!hasMyPoiDesc) {
                // The fallback comes from a string resource, not a literal null, so etEditStart is
                // given resource text whenever myPoiDesc is null.
                myPoiDescText = this.etEditStart.getResources().getString(R.string.empty_string);
            }
        }
        else {
            // This null is never written to a view, because the etEditStart update is guarded by
            // the same myPoiDescFlags.
            myPoiDescText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cameraOnlyPeakStateView, cameraOnlyPeakStateDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.cameraPeakStateView, cameraPeakStateDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.cameraWaiStateView, cameraWaiStateDrawable);
        }
        // One listener is shared by all twenty-six views below; it receives the clicked view and
        // must tell them apart itself.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.etEditEnd.setOnClickListener(clickListener);
            this.etEditStart.setOnClickListener(clickListener);
            this.ivChangeStartEnd.setOnClickListener(clickListener);
            this.ivCloseActionWayPoi.setOnClickListener(clickListener);
            this.ivCloseReroutingDialog.setOnClickListener(clickListener);
            this.ivCollect.setOnClickListener(clickListener);
            this.ivEnterSecond.setOnClickListener(clickListener);
            this.ivRefreshMyLoc.setOnClickListener(clickListener);
            this.layoutRealTimeLoc.setOnClickListener(clickListener);
            this.layoutReroutingDialog.setOnClickListener(clickListener);
            this.mapView.setOnClickListener(clickListener);
            this.routeBack.setOnClickListener(clickListener);
            this.tvActionWayPoi.setOnClickListener(clickListener);
            this.tvCameraWaiSettingHint.setOnClickListener(clickListener);
            this.tvCamerasUpdateDate.setOnClickListener(clickListener);
            this.tvGoCameraDetail.setOnClickListener(clickListener);
            this.tvGoMyRoutes.setOnClickListener(clickListener);
            this.tvGoNavi.setOnClickListener(clickListener);
            this.tvHint.setOnClickListener(clickListener);
            this.tvHint3.setOnClickListener(clickListener);
            this.tvManualSwitchRoute.setOnClickListener(clickListener);
            this.tvModeAutoHand.setOnClickListener(clickListener);
            this.tvOpenRealTimeLoc.setOnClickListener(clickListener);
            this.tvPickWayAddIndex.setOnClickListener(clickListener);
            this.tvQuitRealTimeLoc.setOnClickListener(clickListener);
            this.vHolderWaiSwitch.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // etEditEnd shows the history description, while etEditStart shows the own-POI
            // description or its fallback.
            TextViewBindingAdapter.setText(this.etEditEnd, myHistoryPoiDescText);
        }
        if (myPoiDescFlags != 0) {
            TextViewBindingAdapter.setText(this.etEditStart, myPoiDescText);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // No mapping is applied, so the view model must store View.VISIBLE, INVISIBLE or GONE
            // in this field.
            this.ivRefreshMyLoc.setVisibility(myLocationVisibility);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.layoutReroutingDialog.setVisibility(layoutReroutingDialogVisibility);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.layoutRoutes.setVisibility(routesVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // mboundView10 is the container whose visibility follows actionWayPoiState.
            this.mboundView10.setVisibility(actionWayPoiVisibility);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, collectDrawable);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // Text and visibility are written together, so a null description both clears and
            // hides the hint.
            TextViewBindingAdapter.setText(this.tvCameraWaiSettingHint, cameraWaiSwitchDescText);
            this.tvCameraWaiSettingHint.setVisibility(cameraWaiSwitchDescVisibility);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.tvCamerasUpdateDate, cameraDataLatestUpdateTimeText);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoCameraDetail, curMarkerCameraDescText);
            this.tvGoCameraDetail.setVisibility(curMarkerCameraDescVisibility);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // tvHint gets both its text and its visibility from calRouteDesc, and both change only
            // under that field's mask.
            TextViewBindingAdapter.setText(this.tvHint, calRouteDescText);
            this.tvHint.setVisibility(calRouteDescVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            TextViewBindingAdapter.setText(this.tvHint2, routeOverviewDescText);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(this.tvHint3, limitedNumberDescText);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.tvManualSwitchRoute, manualSwitchRouteText);
            this.tvManualSwitchRoute.setVisibility(manualSwitchRouteVisibility);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // The label and its start-side drawable switch together between the auto and manual
            // looks.
            TextViewBindingAdapter.setText(this.tvModeAutoHand, routeModeText);
            TextViewBindingAdapter.setDrawableStart(this.tvModeAutoHand, routeModeDrawable);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // The drawable is set before the text, but both come from the same
            // realTimeLocationFlag read, so they always match.
            TextViewBindingAdapter.setDrawableStart(this.tvOpenRealTimeLoc, realTimeLocationDrawable);
            TextViewBindingAdapter.setText(this.tvOpenRealTimeLoc, realTimeLocationText);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.tvRouteTimeDisCost, routeTimeDistanceCostText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    }
