/*
 * Exposes the views of the dialog_camera_setting layout as final fields and holds one bindable
 * CameraSettingFragment variable. The views form three switch groups (Wai, Peak, OnlyPeak), each
 * with a title, subtitle and switch image, plus two text buttons and two divider views. The
 * factories end in ViewDataBinding with R.layout.dialog_camera_setting, so they return the
 * concrete binding for that layout, which implements setFragment and keeps the groups in step with
 * the fragment's switch values.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.CameraSettingFragment;

public abstract class DialogCameraSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBtnOnlyPeakSwitch;

    @NonNull
    public final ImageView ivBtnPeakSwitch;

    @NonNull
    public final ImageView ivBtnWaiSwitch;

    @NonNull
    public final View lineSplitV;

    @NonNull
    public final TextView tvAppendDesc;

    @NonNull
    public final TextView tvBtnLeft;

    @NonNull
    public final TextView tvBtnRight;

    @NonNull
    public final TextView tvHintRestart;

    @NonNull
    public final TextView tvSubTitleOnlyPeak;

    @NonNull
    public final TextView tvSubTitlePeak;

    @NonNull
    public final TextView tvSubTitleWai;

    @NonNull
    public final TextView tvTitleOnlyPeak;

    @NonNull
    public final TextView tvTitlePeak;

    @NonNull
    public final TextView tvTitleWai;

    @NonNull
    public final View vLine;

    /**
     * Holds the last value passed to setFragment. While binding, the subclass reads its waiSwitch,
     * peakSwitch, onlyPeakSwitch and clickListener members; null makes every group show its closed
     * state.
     */
    @Bindable
    protected CameraSettingFragment mFragment;

    /**
     * Views arrive already found by the subclass. _localFieldCount is how many observable fields
     * it can register, which is three in the concrete binding.
     */
    public DialogCameraSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBtnOnlyPeakSwitch, ImageView ivBtnPeakSwitch, ImageView ivBtnWaiSwitch,
        View lineSplitV, TextView tvAppendDesc, TextView tvBtnLeft, TextView tvBtnRight,
        TextView tvHintRestart, TextView tvSubTitleOnlyPeak, TextView tvSubTitlePeak,
        TextView tvSubTitleWai, TextView tvTitleOnlyPeak, TextView tvTitlePeak, TextView tvTitleWai,
        View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtnOnlyPeakSwitch = ivBtnOnlyPeakSwitch;
        this.ivBtnPeakSwitch = ivBtnPeakSwitch;
        this.ivBtnWaiSwitch = ivBtnWaiSwitch;
        this.lineSplitV = lineSplitV;
        this.tvAppendDesc = tvAppendDesc;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvHintRestart = tvHintRestart;
        this.tvSubTitleOnlyPeak = tvSubTitleOnlyPeak;
        this.tvSubTitlePeak = tvSubTitlePeak;
        this.tvSubTitleWai = tvSubTitleWai;
        this.tvTitleOnlyPeak = tvTitleOnlyPeak;
        this.tvTitlePeak = tvTitlePeak;
        this.tvTitleWai = tvTitleWai;
        this.vLine = vLine;
    }

    /**
     * Implementations set a dirty bit that every view group's mask includes, since all displayed
     * values are read through the fragment.
     */
    public abstract void setFragment(@Nullable CameraSettingFragment fragment);

    @Nullable
    public CameraSettingFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static DialogCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
        // root only supplies layout params.
        return ViewDataBinding.<DialogCameraSettingBinding>inflateInternal(inflater, R.layout.dialog_camera_setting, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the layout params on the layout's root element are not applied.
        return ViewDataBinding.<DialogCameraSettingBinding>inflateInternal(inflater, R.layout.dialog_camera_setting, null, false, component);
    }

    public static DialogCameraSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCameraSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated dialog_camera_setting layout, because the cast
        // assumes the binding found for it is this type.
        return (DialogCameraSettingBinding)bind(component, view, R.layout.dialog_camera_setting);
    }
}
