/*
 * Shows a loading dialog with a spinning indicator on a transparent window and an optional message
 * under it. The spinner starts once the view exists. The message view is hidden when the message
 * is null or empty.
 */
package com.velsario.carlicense.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsario.carlicense.R;
import com.velsario.carlicense.view.RotateLoading;

public class LoadingDialogFragment extends BaseDialogFragment {

    public RotateLoading loadingView;
    public String message;

    public LoadingDialogFragment(String message) {
        this.message = message;
    }

    /**
     * When the framework recreates the fragment, it uses this constructor, so message is null and
     * the text is hidden.
     */
    public LoadingDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window's background is made transparent so that only the layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading_view);
        loadingView.start();

        TextView textView = view.findViewById(R.id.text_message);
        if (TextUtils.isEmpty(message)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
    }
}
