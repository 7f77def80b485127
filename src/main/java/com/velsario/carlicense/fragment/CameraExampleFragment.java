/*
 * Shows an example-image dialog with a check toggle and a confirm button. Tapping the tip text or
 * the check icon flips checked and swaps the example image between two mipmaps. The right button
 * calls the DialogCallback, if one was set, and then dismisses. Callers can read isChecked
 * afterwards.
 */
package com.velsario.carlicense.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.DialogSearchCameraExampleBinding;

import dialog.DialogCallback;

public class CameraExampleFragment extends BaseDialogFragment implements View.OnClickListener {

    public boolean checked = false;
    public DialogSearchCameraExampleBinding binding;
    public DialogCallback listener;

    public CameraExampleFragment() {
        super();
        // Matches the base default; only the dim is raised, to 0.3.
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dimAmount = 0.3f;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        if (R.id.tvBtnRight == v.getId()) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (v.getId() == R.id.tvChecked || v.getId() == R.id.ivChecked) {
            // checked starts false, so the first tap sets it true and shows
            // bg_search_camera_example; the next tap shows bg_search_camera_example04.
            checked = !checked;
            if (checked) {
                binding.ivExample.setImageResource(R.mipmap.bg_search_camera_example);
            } else {
                binding.ivExample.setImageResource(R.mipmap.bg_search_camera_example04);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding field set here is what onClick and onViewCreated use to reach the views, so
        // they depend on this running first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_search_camera_example, null, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvChecked.setOnClickListener(this);
        binding.ivChecked.setOnClickListener(this);
        binding.tvBtnRight.setOnClickListener(this);
        binding.ivExample.setOnClickListener(this);
    }

    /**
     * Must be set before the right button is tapped; with no callback, confirming only dismisses.
     */
    public void setDialogCallback(DialogCallback listener) {
        this.listener = listener;
    }
}
