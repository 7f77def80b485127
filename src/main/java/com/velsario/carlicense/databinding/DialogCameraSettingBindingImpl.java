/*
 * Keeps the camera setting dialog in step with three ObservableBoolean switches on
 * CameraSettingFragment. setFragment and invalidateAll set dirty bits and schedule a rebind. When
 * a registered switch changes, onFieldChange sends it to a per-switch handler that sets that
 * switch's bit. executeBindings then takes a snapshot of the bits, recomputes the title text,
 * title icon, subtitle text and switch image only for the groups whose mask matches, registers
 * observers on the current switch objects and writes the results to the views. The fragment's
 * single click listener is shared by the three switch images, both text buttons and the Wai title.
 */
package com.velsario.carlicense.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.CameraSettingFragment;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogCameraSettingBindingImpl extends DialogCameraSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these four views are found by id, and none of them is bound. Slots 0 to 11 hold the
        // tagged bound views: 0 root, 1 to 3 Wai title, subtitle and switch, 4 to 6 Peak title,
        // switch and subtitle, 7 to 9 OnlyPeak title, switch and subtitle, and 10 and 11 the left
        // and right buttons.
        sViewsWithIds.put(R.id.tvAppendDesc, 12);
        sViewsWithIds.put(R.id.tvHintRestart, 13);
        sViewsWithIds.put(R.id.vLine, 14);
        sViewsWithIds.put(R.id.lineSplitV, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogCameraSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogCameraSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is the Wai switch, 1 the Peak switch and 2 the OnlyPeak
        // switch. These are the same ids updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (View) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[14]
            );
        this.ivBtnOnlyPeakSwitch.setTag(null);
        this.ivBtnPeakSwitch.setTag(null);
        this.ivBtnWaiSwitch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnLeft.setTag(null);
        this.tvBtnRight.setTag(null);
        this.tvSubTitleOnlyPeak.setTag(null);
        this.tvSubTitlePeak.setTag(null);
        this.tvSubTitleWai.setTag(null);
        this.tvTitleOnlyPeak.setTag(null);
        this.tvTitlePeak.setTag(null);
        this.tvTitleWai.setTag(null);
        setRootTag(root);
        // The first bind runs with bit 0x10 set, so every group and the listeners get values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask (0x19, 0x1a, 0x1c, 0x18), so this forces each group and
                // the listeners to be rebuilt.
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
        // 2 is the binding id of the "fragment" variable
        if (2 == variableId) {
            setFragment((CameraSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CameraSettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 is also in every mask. A new fragment brings new switch objects and a new
            // listener, so all groups are recomputed and the observers move to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The casts hold because only
        // switches are registered in slots 0 to 2; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentCameraWaiState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentCameraPeakState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentCameraOnlyPeakState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeFragmentCameraWaiState(ObservableBoolean FragmentCameraWaiState, int fieldId) {
        // A true result makes the base class schedule a rebind. Other field ids are ignored and
        // the views stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is matched only by the Wai mask 0x19 and the 0x1f gate, so a Wai
                    // change leaves Peak, OnlyPeak and the listeners alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentCameraPeakState(ObservableBoolean FragmentCameraPeakState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentCameraOnlyPeakState(ObservableBoolean FragmentCameraOnlyPeakState, int fieldId) {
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
        long dirtyFlags = 0;
        String waiTitleText = null;
        Drawable waiTitleDrawable = null;
        Drawable waiSwitchDrawable = null;
        String waiSubTitleText = null;
        Drawable peakSwitchDrawable = null;
        String peakSubTitleText = null;
        String peakTitleText = null;
        Drawable peakTitleDrawable = null;
        View.OnClickListener fragmentClickListener = null;
        String onlyPeakTitleText = null;
        Drawable onlyPeakSwitchDrawable = null;
        Drawable onlyPeakTitleDrawable = null;
        String onlyPeakSubTitleText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass uses the same fragment even if setFragment runs
        // meanwhile.
        CameraSettingFragment fragment = mFragment;

        // 0x1f covers all five input bits. With none set, nothing is recomputed, and the apply
        // steps below are skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: after only the Wai switch changes, dirtyFlags is 0x1. 0x1 & 0x19 is 0x1, so
            // this group runs, while 0x1 & 0x1a, 0x1 & 0x1c and 0x1 & 0x18 are all 0, so the other
            // groups and the listeners keep their values.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean fragmentCameraWaiState = null;
                boolean waiSwitchValue = false;
                if (fragment != null) {
                    fragmentCameraWaiState = fragment.waiSwitch;
                }
                // Registers on the current switch so its next change reaches onFieldChange as slot
                // 0. With a null switch, any earlier registration in that slot is dropped.
                updateRegistration(0, fragmentCameraWaiState);

                if (fragmentCameraWaiState != null) {
                    // If the fragment or its switch is missing, the value stays false and the
                    // views show the closed state.
                    waiSwitchValue = fragmentCameraWaiState.get();
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    if (waiSwitchValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // Each state picks its own string and title icon. The switch image uses the open
                // and close backgrounds that all three groups share.
                waiTitleText = tvTitleWai.getResources().getString(waiSwitchValue ? R.string.camera_wai_type_switch_title_open : R.string.camera_wai_type_switch_title_close);
                waiTitleDrawable = AppCompatResources.getDrawable(tvTitleWai.getContext(), waiSwitchValue ? R.drawable.icon_camera_state_yellow_wai_show1 : R.drawable.icon_camera_state_yellow_wai_hide1);
                waiSwitchDrawable = waiSwitchValue ? AppCompatResources.getDrawable(ivBtnWaiSwitch.getContext(), R.drawable.bg_btn_switch_open) : AppCompatResources.getDrawable(ivBtnWaiSwitch.getContext(), R.drawable.bg_btn_switch_close);
                waiSubTitleText = waiSwitchValue ? tvSubTitleWai.getResources().getString(R.string.camera_wai_type_switch_desc_open) : tvSubTitleWai.getResources().getString(R.string.camera_wai_type_switch_desc_close);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean fragmentCameraPeakState = null;
                boolean peakSwitchValue = false;
                if (fragment != null) {
                    fragmentCameraPeakState = fragment.peakSwitch;
                }
                // Slot 1 pairs with onChangeFragmentCameraPeakState, which sets bit 0x2.
                updateRegistration(1, fragmentCameraPeakState);

                if (fragmentCameraPeakState != null) {
                    peakSwitchValue = fragmentCameraPeakState.get();
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (peakSwitchValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                peakSwitchDrawable = peakSwitchValue ? AppCompatResources.getDrawable(ivBtnPeakSwitch.getContext(), R.drawable.bg_btn_switch_open) : AppCompatResources.getDrawable(ivBtnPeakSwitch.getContext(), R.drawable.bg_btn_switch_close);
                peakSubTitleText = tvSubTitlePeak.getResources().getString(peakSwitchValue ? R.string.camera_peek_type_switch_desc_open : R.string.camera_peek_type_switch_desc_close);
                peakTitleText = peakSwitchValue ? tvTitlePeak.getResources().getString(R.string.camera_peek_type_switch_title_open) : tvTitlePeak.getResources().getString(R.string.camera_peek_type_switch_title_close);
                peakTitleDrawable = peakSwitchValue ? AppCompatResources.getDrawable(tvTitlePeak.getContext(), R.drawable.icon_camera_state_yellow_peak_show1) : AppCompatResources.getDrawable(tvTitlePeak.getContext(), R.drawable.icon_camera_state_yellow_peak_hide1);
            }

            // The listener is read only when the fragment bit or the full-rebind bit is set.
            // Otherwise it stays null, but it is also not applied, because the apply step uses the
            // same 0x18 mask.
            if ((dirtyFlags & 0x18L) != 0 && fragment != null) {
                fragmentClickListener = fragment.clickListener;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean fragmentCameraOnlyPeakState = null;
                boolean onlyPeakSwitchValue = false;
                if (fragment != null) {
                    fragmentCameraOnlyPeakState = fragment.onlyPeakSwitch;
                }
                // Slot 2 pairs with onChangeFragmentCameraOnlyPeakState, which sets bit 0x4.
                updateRegistration(2, fragmentCameraOnlyPeakState);

                if (fragmentCameraOnlyPeakState != null) {
                    onlyPeakSwitchValue = fragmentCameraOnlyPeakState.get();
                }

                if ((dirtyFlags & 0x1cL) != 0) {
                    if (onlyPeakSwitchValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                onlyPeakTitleText = tvTitleOnlyPeak.getResources().getString(onlyPeakSwitchValue ? R.string.camera_only_peek_type_switch_title_open : R.string.camera_only_peek_type_switch_title_close);
                onlyPeakSwitchDrawable = AppCompatResources.getDrawable(ivBtnOnlyPeakSwitch.getContext(), onlyPeakSwitchValue ? R.drawable.bg_btn_switch_open : R.drawable.bg_btn_switch_close);
                onlyPeakTitleDrawable = onlyPeakSwitchValue ? AppCompatResources.getDrawable(tvTitleOnlyPeak.getContext(), R.drawable.icon_camera_state_yellow_only_show1) : AppCompatResources.getDrawable(tvTitleOnlyPeak.getContext(), R.drawable.icon_camera_state_yellow_only_hide1);
                onlyPeakSubTitleText = onlyPeakSwitchValue ? tvSubTitleOnlyPeak.getResources().getString(R.string.camera_only_peek_type_switch_desc_open) : tvSubTitleOnlyPeak.getResources().getString(R.string.camera_only_peek_type_switch_desc_close);
            }
        }
        // All six views share one listener object. With no fragment it is null, which removes
        // earlier listeners from them.
        if ((dirtyFlags & 0x18L) != 0) {
                    this.ivBtnOnlyPeakSwitch.setOnClickListener(fragmentClickListener);
                    this.ivBtnPeakSwitch.setOnClickListener(fragmentClickListener);
                    this.ivBtnWaiSwitch.setOnClickListener(fragmentClickListener);
                    this.tvBtnLeft.setOnClickListener(fragmentClickListener);
                    this.tvBtnRight.setOnClickListener(fragmentClickListener);
                    this.tvTitleWai.setOnClickListener(fragmentClickListener);
        }
        // Each apply step repeats the mask of its compute block, so a view is written only when
        // its values were computed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.ivBtnOnlyPeakSwitch, onlyPeakSwitchDrawable);
                    TextViewBindingAdapter.setText(this.tvSubTitleOnlyPeak, onlyPeakSubTitleText);
                    // Replaces only the start compound drawable; the other compound drawables of
                    // the title are kept.
                    TextViewBindingAdapter.setDrawableStart(this.tvTitleOnlyPeak, onlyPeakTitleDrawable);
                    TextViewBindingAdapter.setText(this.tvTitleOnlyPeak, onlyPeakTitleText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.ivBtnPeakSwitch, peakSwitchDrawable);
                    TextViewBindingAdapter.setText(this.tvSubTitlePeak, peakSubTitleText);
                    TextViewBindingAdapter.setDrawableStart(this.tvTitlePeak, peakTitleDrawable);
                    TextViewBindingAdapter.setText(this.tvTitlePeak, peakTitleText);
        }
        // Worked example: setFragment(null) sets 0x8, so this group writes the closed Wai strings,
        // icon and switch image.
        if ((dirtyFlags & 0x19L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.ivBtnWaiSwitch, waiSwitchDrawable);
                    TextViewBindingAdapter.setText(this.tvSubTitleWai, waiSubTitleText);
                    TextViewBindingAdapter.setDrawableStart(this.tvTitleWai, waiTitleDrawable);
                    TextViewBindingAdapter.setText(this.tvTitleWai, waiTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.waiSwitch
        flag 1 (0x2L): fragment.peakSwitch
        flag 2 (0x4L): fragment.onlyPeakSwitch
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
        higher flags: set from the switch values while binding
    flag mapping end*/
}
