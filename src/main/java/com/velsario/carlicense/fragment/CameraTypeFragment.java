/*
 * Shows an instructions dialog that lists nine camera categories in a three-column grid, pairing
 * each title string with an icon. onStart makes it non-cancelable, so it closes only through the
 * right button or the close icon. Both of those dismiss it and store show_instructions_v2 as
 * false. The more link opens a fixed guide page in WebViewActivity and leaves the dialog open.
 */
package com.velsario.carlicense.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils;
import app.util.PrefsUtil;

import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.IconListAdapter;

public class CameraTypeFragment extends BaseDialogFragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public List<String> titles;


    /**
     * height is not set, so the base default WRAP_CONTENT applies.
     */
    public CameraTypeFragment() {
        super();
        LogUtils.logDebug("InstructionsDialogFragment() called");
        dimAmount = 0.4F;
    }

    public final void setupGrid() {
        // The title and icon lists are built in matching order, nine entries each, and handed to
        // IconListAdapter together.
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.board_high_speed_camera));
        titles.add(getResources().getString(R.string.board_safe_passage_camera));
        titles.add(getResources().getString(R.string.board_speeding_camera));
        titles.add(getResources().getString(R.string.board_lane_change_lines_camera));
        titles.add(getResources().getString(R.string.board_unsuitable_driver_camera));
        titles.add(getResources().getString(R.string.board_lane_speed_camera));
        titles.add(getResources().getString(R.string.board_lane_assign_camera));
        titles.add(getResources().getString(R.string.board_vt_application_scope));
        titles.add(getResources().getString(R.string.board_multi_data_sources));

        List<Integer> iconIds = new ArrayList<>();
        iconIds.add(R.mipmap.ic_camera_highway);
        iconIds.add(R.mipmap.ic_camera_tiaocheng);
        iconIds.add(R.mipmap.ic_camera_changyan);
        iconIds.add(R.mipmap.ic_camera_gps);
        iconIds.add(R.mipmap.ic_camera_regional_average_passage);
        iconIds.add(R.mipmap.ic_camera_old);
        iconIds.add(R.mipmap.ic_camera_laidong);
        iconIds.add(R.mipmap.ic_camera_vt_application);
        iconIds.add(R.mipmap.ic_camera_ooo);
        // Three columns, so the nine items fill three rows.
        layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        IconListAdapter adapter = new IconListAdapter(getActivity(), titles, iconIds);
        recyclerView.setAdapter(adapter);
    }

    /* 使用说明界面 */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_common_btn_right) {
            // Both dismiss paths store the same flag; the more link leaves it untouched.
            dismiss();
            PrefsUtil.putBoolean("show_instructions_v2", false);
        } else if (v.getId() == R.id.tv_more) {
            String url = "https://docs.example/guide/user_guide.html";
            // The URL reaches WebViewActivity through the "TAG_URL" extra set in openWebPage.
            openWebPage(url);

        } else if (v.getId() == R.id.iv_close) {
            dismiss();
            PrefsUtil.putBoolean("show_instructions_v2", false);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug("InstructionsDialogFragment onCreate() called with: savedInstanceState = ["
                + savedInstanceState + "]");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Inflated against the container without attaching, so the root's layout params are
        // resolved.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_camera_type, container, false);

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug("InstructionsDialogFragment onStart() called");
        // Applied on every start, so back and outside taps never close this dialog.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView gotItButton = view.findViewById(R.id.tv_common_btn_right);
        TextView moreLink = view.findViewById(R.id.tv_more);
        View closeIcon = view.findViewById(R.id.iv_close);

        gotItButton.setOnClickListener(this);
        moreLink.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // recyclerView must be assigned before setupGrid, which sets its layout manager and
        // adapter.
        recyclerView = view.findViewById(R.id.recyclerView);
        setupGrid();
    }

    public final void openWebPage(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("TAG_URL", url);
        startActivity(intent);
    }
}
