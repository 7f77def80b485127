/*
 * Edits three map-marker switches held as ObservableBooleans, seeded from MapMarkerUtil's static
 * fields when the fragment is constructed and bound to the layout through setFragment. The toggles
 * keep them consistent: turning onlyPeak on forces peak on and wai off, and turning wai on or peak
 * off clears onlyPeak. Confirming after a change saves each switch as 1 or 0 in prefs, increments
 * a change counter and copies the values back to MapMarkerUtil. It then dismisses and calls
 * BaseApplication.onActivityReady. The left button, or confirming without changes, only dismisses.
 */
package com.velsario.carlicense.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import app.util.MapMarkerUtil;
import app.util.PrefsUtil;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.DialogCameraSettingBinding;

public class CameraSettingFragment extends BaseDialogFragment {

    public DialogCameraSettingBinding binding;

    /**
     * Snapshots taken at construction; edits stay local until confirm copies them back.
     */
    public final ObservableBoolean waiSwitch = new ObservableBoolean(MapMarkerUtil.waiSwitch);
    public final ObservableBoolean peakSwitch = new ObservableBoolean(MapMarkerUtil.peakSwitch);
    public final ObservableBoolean onlyPeakSwitch = new ObservableBoolean(MapMarkerUtil.onlyPeakSwitch);
    /**
     * Set by any toggle, even one that returns a switch to its start value, so confirm still saves
     * in that case.
     */
    public boolean changed = false;

    public CameraSettingFragment() {
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dimAmount = 0.3f;
    }

    /**
     * The fragment passed to the binding exposes this field; it is the only click handling in this
     * class.
     */
    public final View.OnClickListener clickListener = new ClickListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_camera_setting, null, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (R.id.tv_common_btn_left == v.getId()) {
                CameraSettingFragment.this.dismiss();
            } else if (R.id.tv_common_btn_right == v.getId()) {  //确认、退出
                if (!CameraSettingFragment.this.changed) {
                    CameraSettingFragment.this.dismiss();
                    return;
                }
                //record switch times
                int times = PrefsUtil.getInt("state_camera_switch_times", 0);
                PrefsUtil.putInt("state_camera_switch_times", ++times);
                PrefsUtil.putInt("state_camera_wai_switch", waiSwitch.get() ? 1 : 0);
                PrefsUtil.putInt("state_camera_peak_switch", peakSwitch.get() ? 1 : 0);
                PrefsUtil.putInt("state_camera_only_peak_switch", onlyPeakSwitch.get() ? 1 : 0);
                // The static fields are updated after the prefs are written, so both hold the same
                // values before the activity callback runs.
                MapMarkerUtil.waiSwitch = waiSwitch.get();
                MapMarkerUtil.peakSwitch = peakSwitch.get();
                MapMarkerUtil.onlyPeakSwitch = onlyPeakSwitch.get();
                CameraSettingFragment.this.dismiss();
                BaseApplication.getInstance().onActivityReady(CameraSettingFragment.this.getActivity());
            } else if (R.id.tv_wei == v.getId()) {
                waiSwitch.set(!waiSwitch.get());
                changed = true;
                if (waiSwitch.get()) {
                    // Turning wai on while onlyPeak is on clears onlyPeak; the return just ends
                    // the handler early.
                    if (onlyPeakSwitch.get()) {
                        onlyPeakSwitch.set(false);
                        return;
                    }
                }
            } else if (R.id.tv_peakingspeed == v.getId()) {
                peakSwitch.set(!peakSwitch.get());
                changed = true;
                // Turning peak off also clears onlyPeak, since onlyPeak is only kept together with
                // peak on.
                if (!peakSwitch.get()) {
                    if (onlyPeakSwitch.get()) {
                        onlyPeakSwitch.set(false);

                    }
                }
            } else if (R.id.tv_onlypeak == v.getId()) {
                onlyPeakSwitch.set(!onlyPeakSwitch.get());
                changed = true;
                // For example, with wai on and peak off, tapping onlyPeak gives onlyPeak on, peak
                // on and wai off; turning onlyPeak off leaves the other two as they are.
                if (onlyPeakSwitch.get()) {
                    peakSwitch.set(true);
                    waiSwitch.set(false);
                }
            }
        }
    }
}
