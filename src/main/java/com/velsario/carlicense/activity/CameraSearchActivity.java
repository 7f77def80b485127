/*
 * Shows a map for searching cameras. initView creates the map view, takes its map and turns off
 * the zoom buttons and rotation, and createViewModel hands that map to the view model through
 * bindMap. The activity forwards resume, pause, save-state and destroy to the map view so the map
 * follows the activity lifecycle. A visit counter kept in preferences decides when a shaking hint
 * animation runs.
 */
package com.velsario.carlicense.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;

import androidx.annotation.Nullable;

import app.util.PrefsUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ActivityCameraSearchBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.viewmodel.CameraSearchViewModel;

public class CameraSearchActivity extends BaseAppMVVMActivity<ActivityCameraSearchBinding, CameraSearchViewModel> implements View.OnClickListener {

    public MapView mapView;
    public AMap aMap;

    public CameraSearchViewModel searchViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_search;
    }

    @Override
    public int getVariableId() {
        // data-binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        this.mapView = binding.mapView;
        // The map view receives the saved state before getMap is called. createViewModel binds
        // whatever aMap holds at that moment, so it depends on this assignment having run.
        this.mapView.onCreate(savedInstanceState);
        this.aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        int times = PrefsUtil.getInt("cameras_new_page_times", 0);
        // The hint runs on the first four visits (counts 0 to 3) and on every tenth visit after
        // that (10, 20 and so on); the counter then rises by one.
        if (times < 4 || (times % 10) == 0) {
            binding.vShowCameraNew.postDelayed(new AnimateNewCameraHintRunnable(), 500);
        }
        times++;
        PrefsUtil.putInt("cameras_new_page_times", times);
    }


    @Override
    public CameraSearchViewModel createViewModel() {
        searchViewModel = new CameraSearchViewModel();
        searchViewModel.bindMap(aMap);
        return searchViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，实现地图生命周期管理
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onClick(View v) {
    }

    public class AnimateNewCameraHintRunnable implements Runnable {
        @Override
        public void run() {
            // Moves the hint 30 pixels back and forth; CycleInterpolator(8f) gives eight swings
            // within the one-second duration.
            binding.vShowCameraNew.animate().translationX(30f).setInterpolator(new CycleInterpolator(8f)).setDuration(1000).start();
        }
    }

}
