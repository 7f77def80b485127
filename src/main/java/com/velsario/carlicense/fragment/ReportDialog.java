/*
 * Centered, full-width dialog with a title, a text input and one or two buttons. The setters only
 * store values in fields, and `updateViews` copies them into the views while `onCreateView` runs,
 * so they must be called before the view is built. Later changes only show if `updateViews` runs
 * again. Either button first dismisses the dialog and then calls `onCancel` or `onConfirm` on the
 * `CameraActionListener`. `showDialog` shows a dialog under the tag "dialog" after removing any
 * fragment already holding that tag.
 */
package com.velsario.carlicense.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsario.carlicense.R;

import listener.CameraActionListener;

public class ReportDialog extends DialogFragment implements View.OnClickListener {
    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public View divider;
    public String title;
    public String subtitle;
    /**
     * Assigned in `onCreateView`; until then `getInput` and `updateViews` would throw a
     * NullPointerException.
     */
    public TextView inputEditText;
    /**
     * Stays 0 unless `setMaxLines` is called before the view is built, and is passed straight to
     * `setLines`.
     */
    public int maxLines;
    public String cancelText;
    public String confirmText;
    public CameraActionListener callback;

    /**
     * Strips leading and trailing whitespace, so "  ok " becomes "ok".
     */
    public String getInput() {
        return inputEditText.getEditableText().toString().trim();
    }

    /**
     * A null or empty cancel text hides both the cancel button and the divider, which leaves a
     * single-button dialog. A null or empty title hides the title view.
     */
    public final void updateViews() {
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
        }
        confirmButton.setText(confirmText);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        inputEditText.setLines(maxLines);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog already exists at this stage, so its window can be widened to the full screen
        // width, given a wrap-content height and centered.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismisses before any callback runs. A click from any other view id only closes the
        // dialog.
        dismiss();
        if (id == R.id.tv_btn_left) {
            if (null != callback) {
                callback.onCancel();
            }
        } else if (id == R.id.tv_btn_right) {
            if (null != callback) {
                callback.onConfirm();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `STYLE_NORMAL` with theme 0 keeps the default dialog theme.
        int style = DialogFragment.STYLE_NORMAL;
        int theme = 0;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report, container, false);
        titleView = view.findViewById(R.id.tv_title);
        inputEditText = view.findViewById(R.id.shape_edit);
        cancelButton = view.findViewById(R.id.tv_btn_left);
        confirmButton = view.findViewById(R.id.tv_btn_right);
        // Both anonymous listeners forward to `onClick`, so every button press goes through the
        // same dismiss-then-callback path.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDialog.this.onClick(v);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDialog.this.onClick(v);
            }
        });
        // Must be looked up before `updateViews`, which may hide it.
        divider = view.findViewById(R.id.divider);
        // Copies the values stored by the setters into the freshly found views.
        updateViews();
        return view;
    }

    public void setButtonTexts(String cancel, String confirm) {
        this.cancelText = cancel;
        this.confirmText = confirm;
    }

    public void setCallback(CameraActionListener callback) {
        this.callback = callback;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setTitleAndSubtitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Works on any `DialogFragment` passed in, not only this one. Removing the old "dialog"
     * fragment in the same transaction keeps at most one on screen. `addToBackStack` lets Back pop
     * it, and `show` commits the transaction.
     */
    public void showDialog(FragmentManager fm, DialogFragment fragment) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("dialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        fragment.show(fragmentTransaction, "dialog");
    }
}
