/*
 * Shows a dimmed, content-height dialog with a fixed layout whose right button closes it; nothing
 * is returned to the caller.
 */
package com.velsario.carlicense.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsario.carlicense.R;

public class RouteWarnFragment extends BaseDialogFragment {
    public RouteWarnFragment() {
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dimAmount = 0.3f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with `getContext()` rather than the supplied inflater and does not attach to
        // the container; the dialog attaches the view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_route_warn, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView cancelTv = view.findViewById(R.id.tv_btn_right);
        cancelTv.setOnClickListener(new DismissClickListener());
    }

    /**
     * An inner class, so it can call the enclosing fragment's `dismiss`.
     */
    public class DismissClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

}
