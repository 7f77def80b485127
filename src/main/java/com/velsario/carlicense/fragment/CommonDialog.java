/*
 * Implements a message dialog built directly on DialogFragment, not on BaseDialogFragment. It has
 * an optional title, an optional message, an optional negative button and a positive button.
 * setTexts and setExtras store strings, and onCreateView finds the views and runs updateViews,
 * which hides each optional part whose text is empty. Every click dismisses first, then reports
 * onCancel or onConfirm to the listener. onActivityCreated sizes the window to full width and
 * wrapped height, centred. showIn removes any fragment tagged "dialog" and shows the given dialog
 * in a back-stack transaction.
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

public class CommonDialog extends DialogFragment implements View.OnClickListener {

    public TextView positiveButton, negativeButton, titleView, messageView;
    public View divider;
    public CameraActionListener listener;
    public String positiveText, negativeText, titleText, messageText;

    public final void updateViews() {
        //buttons
        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
        }
        positiveButton.setText(positiveText);
        //titles
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);
        }
        /* content */
        if (TextUtils.isEmpty(messageText)) {
           // Visibility is set in both branches, so a repeat call after the text changes also
           // reveals the view again.
           messageView.setVisibility(View.GONE);
        } else {
           messageView.setText(messageText);
           messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setExtras(String negativeText, String positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        /* 在views创建后被调用 */
        super.onActivityCreated(savedInstanceState);

        // Full width and wrapped height are fixed here; no dim amount is set, so the dialog
        // theme's own dim applies.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;//内容居中
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismiss runs before the id checks, so any view wired to this listener closes the dialog;
        // only the two buttons are wired here.
        dismiss();
        if (id == R.id.tv_common_btn_left) {
            if (listener!=null){
                listener.onCancel();
            }
        } else if (id == R.id.tv_common_btn_right) {
            if (listener!=null){
                listener.onConfirm();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for STYLE_NORMAL.
        setStyle(STYLE_NORMAL, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        /* 构建对话框View */
        View view = inflater.inflate(R.layout.dialog_common, container, false);

        titleView = view.findViewById(R.id.tv_common_title);
        messageView = view.findViewById(R.id.tv_message);
        negativeButton = view.findViewById(R.id.tv_common_btn_left);
        positiveButton = view.findViewById(R.id.tv_common_btn_right);
        // The strings must be stored before this point, because updateViews runs once, right after
        // these lookups.
        negativeButton.setOnClickListener(this::onClick);
        positiveButton.setOnClickListener(this::onClick);
        divider = view.findViewById(R.id.v_divider);
        updateViews();
        return view;
    }

    public void setListener(CameraActionListener listener) {
        this.listener = listener;
    }

    public void setTexts(String titleText, String message) {
        this.titleText = titleText;
        this.messageText = message;
    }

    /**
     * Shows the dialog passed in, which need not be this instance; any earlier fragment tagged
     * "dialog" is removed in the same transaction.
     */
    public void showIn(FragmentManager fm, DialogFragment dialog) {
        FragmentTransaction trans = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("dialog");
        if (prev != null) {
            trans.remove(prev);
        }
        // Because the transaction is on the back stack, popping it removes the new dialog and
        // restores the one removed above.
        trans.addToBackStack(null);
        // show with a transaction adds the dialog under the tag and commits that transaction.
        dialog.show(trans, "dialog");
    }
}
