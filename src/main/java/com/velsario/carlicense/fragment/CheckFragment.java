/*
 * Implements a confirmation dialog with an optional title, content, an optional tip with a check
 * toggle, an optional negative button and a positive button. Callers store texts with setContent
 * and a listener with setListener before showing it. onViewCreated finds the views and runs the
 * three update methods, which hide the title, the tip or the negative button when its text is
 * empty. The positive button dismisses and then calls onConfirm; the negative button only
 * dismisses. The tip text or the icon flips checked and swaps the icon image.
 */
package com.velsario.carlicense.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsario.carlicense.R;

import listener.CameraActionListener;

public class CheckFragment extends BaseDialogFragment implements View.OnClickListener {

    public ImageView icon;
    public TextView titleView, contentView, tipView, negativeButton, positiveButton;

    public String titleText, tipText, negativeText, positiveText;
    public CharSequence contentText;

    public CameraActionListener listener;
    public boolean checked = false;
    public boolean cancelable;

    /**
     * Leaves cancelable false, so back and outside taps cannot close the dialog. The framework
     * also uses this constructor when it recreates the fragment.
     */
    public CheckFragment() {
        dimAmount = 0.3f;
    }

    public CheckFragment(boolean cancelable) {
        this.cancelable = cancelable;
        dimAmount = 0.3f;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_common_btn_right) {
            dismiss();
            if (listener == null) {
                return;
            }
            listener.onConfirm();
        } else if (v.getId() == R.id.tv_common_btn_left) {
            dismiss();
        } else if (v.getId() == R.id.tv_checked || v.getId() == R.id.iv_checked) {
            checked = !checked;
            // checked starts false, so the first tap shows bg_search_camera_example and the next
            // one bg_search_camera_example04.
            if (checked) {
                icon.setImageResource(R.mipmap.bg_search_camera_example);
            } else {
                icon.setImageResource(R.mipmap.bg_search_camera_example04);
            }
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base onStart later sets shape_custom_dialog as the window background, replacing this
        // transparent one.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_data_check, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base onStart on every start, so the constructor's flag always wins over
        // earlier setCancelable calls.
        setCancelable(cancelable);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.tv_common_title);
        contentView = view.findViewById(R.id.tv_common_content);
        tipView = view.findViewById(R.id.tv_checked);
        negativeButton = view.findViewById(R.id.tv_common_btn_left);
        positiveButton = view.findViewById(R.id.tv_common_btn_right);
        negativeButton.setOnClickListener(this::onClick);
        positiveButton.setOnClickListener(this::onClick);
        icon = view.findViewById(R.id.iv_checked);
        icon.setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_checked).setOnClickListener(this::onClick);
        // The update methods use the views found above, so they cannot run before this point; each
        // returns this, which allows the chain.
        updateTitle().updateButtons().updateTip();
    }

    public CheckFragment updateTitle() {
        // TextUtils.isEmpty treats null and "" alike; the content text is set whether or not it is
        // empty.
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);
        }
        contentView.setText(contentText);
        return this;
    }

    public CheckFragment updateTip() {
        if (TextUtils.isEmpty(tipText)) {
            // Without a tip the check icon is hidden too, so checked can only change through the
            // tip or icon while a tip is shown.
            icon.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setText(tipText);
        }
        return this;
    }

    public CheckFragment updateButtons() {
        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
        }
        // The positive button is always shown, whatever positiveText is.
        positiveButton.setText(positiveText);
        return this;
    }

    public void setListener(CameraActionListener listener) {
        this.listener = listener;
    }

    /**
     * Stores values only; views show them when the update methods run, either in onViewCreated or
     * when called again afterwards.
     */
    public void setContent(String titleText, CharSequence contentText, String tipText, String negativeText, String positiveText) {
        this.titleText = titleText;
        this.contentText = contentText;
        this.tipText = tipText;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }
}
