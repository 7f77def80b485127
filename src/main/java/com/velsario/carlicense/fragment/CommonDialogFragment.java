/*
 * Builds a reusable message dialog with a title, a message and up to two buttons, and reports
 * button taps to a CameraActionListener. The view fields are filled in onViewCreated, so the
 * chained setters such as setTitleAndMessage, setButtons, hideBottomBar and enableLinkMovement
 * only work once the view exists. Until then the fields are null. Each setter returns this so
 * calls can be chained after the dialog is shown.
 */
package com.velsario.carlicense.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsario.carlicense.R;

import listener.CameraActionListener;

public class CommonDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public TextView title;
    public TextView message;
    public TextView negativeButton;
    public TextView positiveButton;
    public View bottomBar;
    public View buttonDivider;

    public CameraActionListener listener;

    public boolean dismissOnConfirm;

    /**
     * Sets the inherited dimAmount to 0.3 for this dialog.
     */
    public CommonDialogFragment() {
        dimAmount = 0.3f;
    }

    /**
     * Hiding the bar with GONE removes it from layout, so the message area takes its space.
     */
    public CommonDialogFragment hideBottomBar() {
        bottomBar.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel always dismisses before notifying, so the listener runs with the dialog already
        // closing.
        if (id == R.id.cancel_button) {
            dismiss();
            if (listener == null) return;
            listener.onCancel();
        } else if (id == R.id.confirm_button) {
            // Confirm only closes the dialog when setButtons asked for it, which lets the listener
            // keep it open, for example to retry.
            if (dismissOnConfirm) dismiss();
            if (listener == null) return;
            listener.onConfirm();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups must run before any setter, since every setter dereferences these fields.
        title = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        negativeButton = view.findViewById(R.id.cancel_button);
        positiveButton = view.findViewById(R.id.confirm_button);
        negativeButton.setOnClickListener(this::onClick);

        positiveButton.setOnClickListener(this::onClick);

        bottomBar = view.findViewById(R.id.bottom_bar);
        buttonDivider = view.findViewById(R.id.button_divider);
    }

    public CommonDialogFragment setTitleAndMessage(String title, CharSequence message) {
        // An empty or null title hides the view with GONE. A later non-empty title sets the text
        // but does not make the view visible again.
        if (TextUtils.isEmpty(title)) {
            this.title.setVisibility(View.GONE);
        } else {
            this.title.setText(title);
        }
        this.message.setText(message);
        return this;
    }

    public CommonDialogFragment setButtons(String negativeButtonLabel, String positiveButtonLabel, boolean dismissOnConfirm) {
        // With no negative label, the button and its divider are hidden together, leaving the
        // positive button alone. A non-empty label shows both again.
        if (TextUtils.isEmpty(negativeButtonLabel)) {
            negativeButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeButtonLabel);
        }
        positiveButton.setText(positiveButtonLabel);
        this.dismissOnConfirm = dismissOnConfirm;
        return this;
    }

    public CommonDialogFragment enableLinkMovement() {
        // Needed for clickable spans in the message text to respond to taps.
        this.message.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public CommonDialogFragment setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        return this;
    }

    public void setListener(CameraActionListener listener) {
        this.listener = listener;
    }
}
