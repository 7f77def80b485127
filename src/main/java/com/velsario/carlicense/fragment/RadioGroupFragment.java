/*
 * Shows a dimmed, content-height dialog whose hint text and result text both depend on the sign of
 * `status`, lets the user type a remark, and reports the result through `ResultCallback`. The
 * constructor fixes size, dim and the space-free plate number. `onCreateView` inflates the binding
 * and routes both buttons to `onClick`, and `onViewCreated` fills in the hint. The right button
 * sends the chosen text, the remark and `true` to the listener, then dismisses. The left button
 * only dismisses. `setListener` must be called before the tap for any result to be delivered.
 */
package com.velsario.carlicense.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.DialogRadioGroupBinding;

public class RadioGroupFragment extends BaseDialogFragment implements View.OnClickListener {
    public DialogRadioGroupBinding binding;
    public ResultCallback listener;
    public String plateNumber;
    public int status;

    public interface ResultCallback {
        void onResult(String result, String remark, boolean success);
    }


    public RadioGroupFragment(String plateNumber, int status) {
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.dimAmount = 0.3f;
        // Null becomes an empty string and every space is removed, so "AB 12 3" is stored as
        // "AB123".
        this.plateNumber = plateNumber == null ? "" : plateNumber.replace(" ", "");
        this.status = status;
    }

    /**
     * Fills the full parent height and leaves `status` at 0, which selects the non-negative texts
     * below.
     */
    public RadioGroupFragment() {
        this.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.dimAmount = 0.3f;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (R.id.tvBtnRight == v.getId()) {
            // Any negative status picks the first text; zero and positive values pick the second.
            String resultText = this.status < 0 ? "路过被罚" : "确认没事";
            String remarkText = binding.etRemark.getText().toString();
            // `success` is always true on this path; the left button never calls the listener.
            if (null != listener) listener.onResult(resultText, remarkText, true);
            dismiss();
        } else if (R.id.tvBtnLeft == v.getId()) {
            dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `setFragment(this)` exposes this fragment's fields to the layout's binding expressions.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_radio_group, null, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.tvBtnLeft.setOnClickListener(this);
        binding.tvBtnRight.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);
        // Uses the same sign test as `onClick`, so the hint shown matches the result text reported
        // later.
        String hintText = this.status < 0 ? "我开车路过被罚" : "我开车路过没事";
        binding.tvHintContent.setText(hintText);
    }


}
