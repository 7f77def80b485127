/*
 * Exposes the views of the dialog_camera_review layout as final fields and holds one bindable
 * variable, the CameraReplyDialog that receives the dialog's button clicks. All the static inflate
 * and bind factories end in ViewDataBinding with R.layout.dialog_camera_review, so the object they
 * return is the concrete binding the data binding library pairs with that layout, which supplies
 * setFragment. Callers inflate or bind first and then call setFragment, so that later clicks have
 * a target.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.CameraReplyDialog;

public abstract class DialogCameraReviewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final EditText etEditText;

    @NonNull
    public final ConstraintLayout layoutMain;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioOption0;

    @NonNull
    public final RadioButton radioOptionGoOk;

    @NonNull
    public final RadioButton radioOptionPaiPai;

    @NonNull
    public final TextView tvBtnLeft;

    @NonNull
    public final TextView tvBtnRight;

    @NonNull
    public final TextView tvInputCountHint;

    @NonNull
    public final TextView tvQuote;

    /**
     * Holds the last value passed to setFragment, or null before any call. The concrete binding
     * reads it at click time, so replacing it redirects clicks without attaching new listeners.
     */
    @Bindable
    protected CameraReplyDialog mFragment;

    /**
     * Takes views the subclass has already found in the inflated hierarchy and stores them as
     * given. _localFieldCount tells the base class how many observable fields the subclass may
     * register.
     */
    public DialogCameraReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttonLayout, EditText etEditText, ConstraintLayout layoutMain,
        RadioGroup radioGroup, RadioButton radioOption0, RadioButton radioOptionGoOk,
        RadioButton radioOptionPaiPai, TextView tvBtnLeft, TextView tvBtnRight,
        TextView tvInputCountHint, TextView tvQuote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.etEditText = etEditText;
        this.layoutMain = layoutMain;
        this.radioGroup = radioGroup;
        this.radioOption0 = radioOption0;
        this.radioOptionGoOk = radioOptionGoOk;
        this.radioOptionPaiPai = radioOptionPaiPai;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvInputCountHint = tvInputCountHint;
        this.tvQuote = tvQuote;
    }

    /**
     * Implementations store the dialog, mark the binding dirty and schedule a rebind; with null,
     * clicks have no target.
     */
    public abstract void setFragment(@Nullable CameraReplyDialog fragment);

    @Nullable
    public CameraReplyDialog getFragment() {
        return mFragment;
    }

    @NonNull
    public static DialogCameraReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default DataBindingComponent held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCameraReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
        // root only supplies layout params and the view is not added to it.
        return ViewDataBinding.<DialogCameraReviewBinding>inflateInternal(inflater, R.layout.dialog_camera_review, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCameraReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCameraReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, LayoutInflater does not apply the layout params declared on the layout's
        // root element.
        return ViewDataBinding.<DialogCameraReviewBinding>inflateInternal(inflater, R.layout.dialog_camera_review, null, false, component);
    }

    public static DialogCameraReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCameraReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated dialog_camera_review layout, because the cast
        // assumes the binding found for it is this type.
        return (DialogCameraReviewBinding)bind(component, view, R.layout.dialog_camera_review);
    }
}
