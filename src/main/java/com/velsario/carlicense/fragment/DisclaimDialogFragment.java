/*
 * Shows a disclaimer dialog with confirm and cancel buttons and a tappable check box whose state
 * callers read through isChecked. The dialog is made non-cancelable in onStart, so only the
 * buttons can close it. Confirm dismisses the dialog and then calls the listener's onConfirm.
 * Cancel only dismisses. hideMessage must be called before the view is created, because
 * onViewCreated reads the flag only once.
 */
package com.velsario.carlicense.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsario.carlicense.R;

import listener.CameraActionListener;

public class DisclaimDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public TextView cancelButton;
    public TextView confirmButton;

    public TextView message;
    public ImageView checkBox;
    /**
     * Starts as true, so the box is checked unless the user taps it.
     */
    public boolean checked = true;

    public CameraActionListener listener;

    /**
     * Read only in onViewCreated, so setting it afterwards has no effect on the shown view.
     */
    public boolean messageHidden = false;

    public DisclaimDialogFragment() {
        dimAmount = 0.3f;
    }

    public void hideMessage() {
        messageHidden = true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm_button) {
            dismiss();
            if (listener == null) return;
            this.listener.onConfirm();
        } else if (view.getId() == R.id.cancel_button) {
            dismiss();
        } else if (view.getId() == R.id.check_box || view.getId() == R.id.check_box_label) {
            checked = !checked;
            if (checked) {
                checkBox.setImageResource(R.drawable.checkbox_checked);
            } else {
                checkBox.setImageResource(R.drawable.checkbox_uncheck);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_disclaim, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start, so back presses and outside touches cannot close the
        // disclaimer.
        setCancelable(false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = view.findViewById(R.id.confirm_button);
        cancelButton = view.findViewById(R.id.cancel_button);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        message = view.findViewById(R.id.disclaim_message);
        if (messageHidden) {
            message.setVisibility(View.GONE);
        }
        checkBox = view.findViewById(R.id.check_box);
        // The box and its label both route to the shared onClick, which tells them apart by view
        // id.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisclaimDialogFragment.this.onClick(view);
            }
        });
        View checkBoxLabel = view.findViewById(R.id.check_box_label);
        checkBoxLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisclaimDialogFragment.this.onClick(view);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setListener(CameraActionListener listener) {
        this.listener = listener;
    }
}
