/*
 * Fills and refreshes the activity_camera_detail views from a CameraDetailViewModel by means of a
 * bit mask of dirty flags. setViewModel, invalidateAll and the observable callbacks routed through
 * onFieldChange each OR a bit into mDirtyFlags under the object lock, and then a rebind is
 * requested. executeBindings takes and clears the mask, then reads and applies only the parts
 * whose bits are set. Reading a field through updateRegistration also subscribes this binding to
 * it in slots 0 to 7, which is how later changes to those observables reach onFieldChange. The bit
 * 0x100 from invalidateAll and the bit 0x80 from setViewModel sit in every mask that
 * executeBindings tests, so either one refreshes everything.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.CameraDiscussBean;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.view.EasyRefreshLayout;
import com.velsario.carlicense.viewmodel.CameraDetailViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityCameraDetailBindingImpl extends ActivityCameraDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views referenced only by id take slots 12 to 25 of the binding array. Slots 0 to 11 hold
        // the root and the views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 12);
        sViewsWithIds.put(R.id.cameraDetailContent, 13);
        sViewsWithIds.put(R.id.tvGoUploadWeiZhang, 14);
        sViewsWithIds.put(R.id.tvNoImgDesc, 15);
        sViewsWithIds.put(R.id.tvUploadWeiZhangImg, 16);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 17);
        sViewsWithIds.put(R.id.layoutCameraAbout, 18);
        sViewsWithIds.put(R.id.tvKeyCameraTime, 19);
        sViewsWithIds.put(R.id.tagCameraGoOkLayout, 20);
        sViewsWithIds.put(R.id.tagCameraGoNoLayout, 21);
        sViewsWithIds.put(R.id.tvHintClickReview, 22);
        sViewsWithIds.put(R.id.layoutBannerAds, 23);
        sViewsWithIds.put(R.id.ivCloseBannerAds, 24);
        sViewsWithIds.put(R.id.tvBeVipMember, 25);
    }
    /**
     * Bound views without an id are kept only here: slot 0 is the root, slot 4 is a layout whose
     * visibility follows isEmptyVisible, and slot 7 is the RecyclerView fed by discussList.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final RecyclerView mboundView7;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityCameraDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count, covering indexes 0 to 25 as used by the two id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCameraDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 sizes the observer slots, matching updateRegistration indexes 0 to 7.
        super(bindingComponent, root, 8
            , (CoordinatorLayout) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[24]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[23]
            , (CardView) bindings[18]
            , (EasyRefreshLayout) bindings[17]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[20]
            , (CustomerTitleBar) bindings[12]
            , (TextView) bindings[25]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            );
        // Clearing the tags that marked bound views during mapping leaves those view tags free.
        this.ivCameraImage.setTag(null);
        this.ivTagCameraGoNo.setTag(null);
        this.ivTagCameraGoOk.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCameraName.setTag(null);
        this.tvCameraTypeText.setTag(null);
        this.tvDataSource.setTag(null);
        this.tvGoMoreImages.setTag(null);
        this.tvTagCameraGoNo.setTag(null);
        this.tvTagCameraGoOk.setTag(null);
        // Stores this binding on the root so it can be looked up from the view, then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings includes 0x100, so the next pass recomputes and
                // reapplies every binding.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 5 and 9 go to the typed setters; any other id returns false, meaning the
        // variable was not taken.
        if (5 == variableId) {
            setListener((CameraDetailViewModel.ClickHandler) variable);
        }
        else if (9 == variableId) {
            setViewModel((CameraDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable CameraDetailViewModel.ClickHandler Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setViewModel(@Nullable CameraDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because 0x80 is in every mask, a new model makes the next pass re-read each field
            // and re-register observers on the new object's fields.
            mDirtyFlags |= 0x80L;
        }
        // Id 9 is the same id that setVariable routes here, so observers of this binding's
        // viewModel property are told it changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isEmptyVisible, 1 imageCount, 2
        // textColor, 3 discussList, 4 directionText, 5 cameraTypeText, and 6 and 7 the two count
        // texts. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListReviewsEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLength((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTextColor((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCameraDiscussBeanList((ObservableList<CameraDiscussBean>) object, fieldId);
            case 4 :
                return onChangeViewModelKeyText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCameraTypeText((ObservableField<String>) object, fieldId);
            case 6 :
            // Both count fields share bit 0x2000, which only the last block of executeBindings
            // tests, and here any field id counts.
            case 7 :
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelListReviewsEmpty(ObservableBoolean ViewModelListReviewsEmpty, int fieldId) {
        // Only field id 0, a whole-value change, sets the bit; any other id returns false and
        // triggers no rebind. The five handlers below follow the same pattern with bits 0x2 to
        // 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLength(ObservableInt ViewModelLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraDiscussBeanList(ObservableList<CameraDiscussBean> ViewModelCameraDiscussBeanList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyText(ObservableField<String> ViewModelKeyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraTypeText(ObservableField<String> ViewModelCameraTypeText, int fieldId) {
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
        synchronized(this) {
            // The mask is copied and then cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelListReviewsEmptyGet = false;
        int viewModelLengthGetOneGet = 0;
        int viewModelTextColorGet = 0;
        ObservableList<CameraDiscussBean> viewModelCameraDiscussBeanList = null;
        java.lang.String viewModelKeyTextGet = null;
        CameraDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelCameraTypeTextGet = null;
        ItemBinding viewModelAdapter = null;
        boolean viewModelKeyNameEquals = false;
        android.view.View.OnClickListener viewModelOnClickListener = null;

        // 0x1bf is 0x100 | 0x80 | 0x3f, the union of every read below, so all reads are skipped
        // when only 0x2000 is set. For example, after invalidateAll the mask is 0x100, and 0x100 &
        // 0x1bf is nonzero, so every block runs.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    ObservableBoolean viewModelListReviewsEmpty = null;

                    if (viewModel != null) {
                        // read viewModel.listReviewsEmpty
                        viewModelListReviewsEmpty = viewModel.isEmptyVisible;
                    }
                    // Registering a null value still drops any listener left on the previous
                    // model's field.
                    updateRegistration(0, viewModelListReviewsEmpty);

                    if (viewModelListReviewsEmpty != null) {
                        viewModelListReviewsEmptyGet = viewModelListReviewsEmpty.get();
                    }
                if ((dirtyFlags & 0x181L) != 0) {
                    if(viewModelListReviewsEmptyGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // imageCount decides whether tvGoMoreImages shows. With a count of 3 the test 3 > 1 is
            // true and the view is VISIBLE; with a count of 1, or with a null model giving 0, it
            // is GONE.
            if ((dirtyFlags & 0x182L) != 0) {
                    ObservableInt viewModelLength = null;

                    if (viewModel != null) {
                        // read viewModel.length
                        viewModelLength = viewModel.imageCount;
                    }
                    updateRegistration(1, viewModelLength);

                    if (viewModelLength != null) {
                        viewModelLengthGetOneGet = viewModelLength.get();
                    }


                    // read (viewModel.length) > (1)
                    viewModelKeyNameEquals = (viewModelLengthGetOneGet) > (1);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelKeyNameEquals) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    ObservableInt viewModelTextColor = null;

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    updateRegistration(2, viewModelTextColor);

                    if (viewModelTextColor != null) {
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            // The adapter is read together with the list but is not registered, so only a list
            // change (bit 0x8) or a full refresh re-runs the RecyclerView setup.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.cameraDiscussBeanList
                        viewModelCameraDiscussBeanList = viewModel.discussList;
                    }
                    updateRegistration(3, viewModelCameraDiscussBeanList);
            }
            // clickListener is a plain field, so it is reapplied only by invalidateAll or by a new
            // model.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.clickListener;
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    ObservableField<String> viewModelKeyText = null;

                    if (viewModel != null) {
                        // read viewModel.keyText
                        viewModelKeyText = viewModel.directionText;
                    }
                    updateRegistration(4, viewModelKeyText);

                    if (viewModelKeyText != null) {
                        viewModelKeyTextGet = viewModelKeyText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<String> viewModelCameraTypeText = null;

                    if (viewModel != null) {
                        // read viewModel.cameraTypeText
                        viewModelCameraTypeText = viewModel.cameraTypeText;
                    }
                    updateRegistration(5, viewModelCameraTypeText);

                    if (viewModelCameraTypeText != null) {
                        viewModelCameraTypeTextGet = viewModelCameraTypeText.get();
                    }
            }
        }
        // The same listener goes to seven views; a null model passes null and clears all of them.
        if ((dirtyFlags & 0x180L) != 0) {

            this.ivCameraImage.setOnClickListener(viewModelOnClickListener);
            this.ivTagCameraGoNo.setOnClickListener(viewModelOnClickListener);
            this.ivTagCameraGoOk.setOnClickListener(viewModelOnClickListener);
            this.tvDataSource.setOnClickListener(viewModelOnClickListener);
            this.tvGoMoreImages.setOnClickListener(viewModelOnClickListener);
            this.tvTagCameraGoNo.setOnClickListener(viewModelOnClickListener);
            this.tvTagCameraGoOk.setOnClickListener(viewModelOnClickListener);
        }
        // isEmptyVisible true shows the slot-4 layout; false, or a null model, hides it with GONE.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView4.setVisibility(viewModelListReviewsEmptyGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The four trailing nulls leave the remaining optional arguments of the adapter call
            // unset.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelAdapter, viewModelCameraDiscussBeanList, null, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.tvCameraName, viewModelKeyTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.tvCameraTypeText, viewModelCameraTypeTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The color int from textColor is applied directly; with a null model it is 0, a fully
            // transparent color.
            this.tvCameraTypeText.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.tvGoMoreImages.setVisibility(viewModelKeyNameEquals ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs on a full refresh, a new model or a count-text change (bit 0x2000). Registering
        // slots 6 and 7 here is what routes later count changes into onFieldChange. With a null
        // model, both texts keep their current values.
        if ((dirtyFlags & 0x2180L) != 0 && viewModel != null) {
            updateRegistration(6, viewModel.countOkText);
            updateRegistration(7, viewModel.countNoText);
            TextViewBindingAdapter.setText(this.tvTagCameraGoOk, viewModel.countOkText.get());
            TextViewBindingAdapter.setText(this.tvTagCameraGoNo, viewModel.countNoText.get());
        }
    }
}
