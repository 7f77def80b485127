/*
 * Shows an AMap map for picking a point, with a SelectPointViewModel bound through data binding
 * and fed by this activity. initView sets up the map and a location listener. createViewModel
 * passes the view model the mode type from the intent, the map, the banner ad host and a dated
 * hint text. The first location fix switches the location style once and hands the position to the
 * view model as the search origin. The first onResume runs a one-time routine that either opens
 * the VIP entry or may set the view model's zoom based on a pref counter; each lifecycle callback
 * forwards to the map view.
 */
package com.velsario.carlicense.activity;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.ads.ExpressBannerAd;
import app.navigation.util.NaviUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ActivitySelectPointBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.viewmodel.SelectPointViewModel;

import java.util.Date;

import user.UserManager;

public class SelectPointActivity extends BaseAppMVVMActivity<ActivitySelectPointBinding, SelectPointViewModel> implements View.OnClickListener {
    /**
     * Current location style type; it is 0 until the first fix, which lets the listener apply the
     * style exactly once.
     */
    public int mode = 0;
    public AMap aMap;

    public MapView mapView;
    public SelectPointViewModel selectPointViewModel;

    /**
     * Taken from the first fix; the listener does not update it afterwards, so the search origin
     * stays where the screen first located the user.
     */
    public LatLonPoint myLatLon;


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_point;
    }

    @Override
    public void initData(Bundle savedInstance) {
        super.initData(savedInstance);

    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mapView = binding.mapView;
        mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        // Enables the location layer so that fixes reach MyLocationListener.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(new MyLocationListener());

    }

    @Override
    public SelectPointViewModel createViewModel() {
        LogUtils.logDebug("[createViewModel called SelectPointViewModel]");
        selectPointViewModel = new SelectPointViewModel();

        // Defaults to 0 when the caller gives no type. Set before the view model's onCreate, which
        // switches to the saved-locations list (mode 0) when no keyword is given.
        int modeType = getIntent().getIntExtra("key_type", 0);
        selectPointViewModel.modeType.set(modeType);

        selectPointViewModel.bindMap(mapView.getMap());
        selectPointViewModel.setPopupHost(bannerAd);

        // Hint text is the current date in yyyy-MM-dd form followed by the update suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        selectPointViewModel.hintText.set(dateFormat.format(new Date()) + "更新");

        return selectPointViewModel;
    }

    public final void applyLocationStyle(int mode) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(mode);
        // Location refresh every 1000 ms; each call also zooms the camera to level 11.
        myLocationStyle.interval(1000);
        myLocationStyle.showMyLocation(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // A banner tap opens the VIP or login flow tagged with this screen's source label and
        // hides the search text; the left arrow hides the arrow, the search text and the banner.
        if (R.id.layoutBannerAds == v.getId()) {
            NaviUtils.startVipOrLogin(this, "BannerAds-SelectPoint");
            binding.tvSearch.setVisibility(View.GONE);

        } else if (R.id.iv_arrow_left == v.getId()) {
            binding.ivArrowLeft.setVisibility(View.GONE);
            binding.tvSearch.setVisibility(View.GONE);
            binding.layoutBannerAds.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {

        // Teardown runs in order: ad, location layer and listener, then map view, with super last.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            aMap.setOnMyLocationChangeListener(null);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }

    public class MyLocationListener implements AMap.OnMyLocationChangeListener {

        @Override
        public void onMyLocationChange(Location location) {
            // Applies the style only once. Without this guard, every fix would reset the zoom to 11.
            if (mode != MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) {
                mode = MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER;
                applyLocationStyle(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
            }
            if (myLatLon == null) {
                myLatLon = new LatLonPoint(location.getLatitude(),
                        location.getLongitude());

                selectPointViewModel.setSearchOrigin(myLatLon);
            }

        }
    }

    public ExpressBannerAd bannerAd;

    /**
     * Guards the one-time part of onResume, so returning to this screen skips it.
     */
    public boolean isExecedMyRoutes = false;

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }

        LogUtils.logDebug("onResume called isExecedMyRoutes:" + isExecedMyRoutes);

        if (!isExecedMyRoutes) {
            isExecedMyRoutes = true;

            Intent intent = getIntent();
            int clickBtn = intent.getIntExtra("key_specify_btn", 0);
            // Value 1 taps the VIP member view in code and ends the routine without touching the
            // hint counter.
            if (clickBtn == 1) {
                binding.tvBeVipMember.performClick();

                // Users with an activity level under 9 also get the banner dismissed.
                if (UserManager.getCurrentUser().obtainUserActiveLevel() < 9) {
                    if (bannerAd != null) {
                        bannerAd.dismiss(false);
                    }
                }

                return;
            }

            int timesHintRoute = PrefsUtil.getInt("times_hint_routes_tab", 0);
            LogUtils.logDebug("timesHintRoute:" + timesHintRoute);
            // From 20 on the routine returns before the increment, so the counter stops at 20.
            if (timesHintRoute >= 20) {
                return;
            }
            // Only the first and fourth counted runs (values 0 and 3) act, and only when a last
            // route id is stored. Example: a stored id with counter 3 sets zoom to 0.3, and the
            // counter becomes 4.
            if (timesHintRoute == 0 || timesHintRoute == 3) {
                String lastRouteKey = PrefsUtil.getString("last_navi_route_id");

                if (!TextUtils.isEmpty(lastRouteKey)) {
                    selectPointViewModel.zoom.set(0.3f);
                }

            }

            PrefsUtil.putInt("times_hint_routes_tab", timesHintRoute + 1);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mapView != null) {
            // Forwards the state so the map can restore after the activity is recreated.
            mapView.onSaveInstanceState(outState);
        }

    }
}
