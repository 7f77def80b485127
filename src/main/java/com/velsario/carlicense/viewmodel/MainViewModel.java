/*
 * Holds the trip's start, end and way points with the map, navigation engine and markers. A pick
 * result, a customer route mark, a saved route, a swap and a mode toggle each end in planRoute.
 * planRoute sets calRouteCode to -1, and each asynchronous answer (engine callbacks, the router's
 * bus event, the checker's message) acts only while it is still -1. Once onRoutePlanned or
 * onRouteFailed sets it to 1 or 2, later answers for that plan are dropped. A planned route is
 * saved only while currentPath is null, so callers that change the trip clear currentPath first.
 * onCreate and setupMap must run before planning, which needs both the engine and the map.
 */
package com.velsario.carlicense.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import app.ads.RouteSyncManager;
import app.data.repo.MyLocationRepository;
import app.data.repo.RoutePathRepository;
import app.navigation.util.CameraAvoidRouter;
import app.navigation.util.NaviPathChecker;
import app.navigation.util.NaviUtils;
import app.task.ResultCallback;
import app.util.CrashUtils;
import app.util.MapMarkerUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.HistoryCollectActivity;
import com.velsario.carlicense.activity.RouteNaviActivity;
import com.velsario.carlicense.activity.SelectPointActivity;
import com.velsario.carlicense.bean.CameraItemBean;
import com.velsario.carlicense.bean.RouteMarkBean;
import com.velsario.carlicense.bean.RouteNaviBean;
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.fragment.CameraSettingFragment;
import com.velsario.carlicense.fragment.CommonDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Main map screen: start, end and way points are picked in SelectPointActivity; in auto mode
 * CameraAvoidRouter bends the route around the cameras (its result comes on "cal_route_complete"),
 * in manual mode the route goes through the picked way points and NaviPathChecker only reports
 * cameras on it. A planned route is saved as a RoutePath and can be navigated in RouteNaviActivity.
 */
public class MainViewModel extends MainEdgeViewModel {
    /** Request codes of SelectPointActivity, equal to its key_type. */
    public static final int PICK_START = 0;
    public static final int PICK_END = 1;
    public static final int PICK_WAY = 2;
    /** An auto plan gives up after this many route checks. */
    public static final int MAX_CHECK_TIMES = 30;

    public final ObservableField<String> calRouteDesc = new ObservableField<>();
    public final ObservableField<String> cameraDataLatestUpdateTime = new ObservableField<>();
    public final ObservableField<String> cameraWaiSwitchDesc = new ObservableField<>();
    public final ObservableField<String> curMarkerCameraDesc = new ObservableField<>();
    public final ObservableField<String> manualSwitchRoute = new ObservableField<>();
    public final ObservableField<String> myHistoryPoiDesc = new ObservableField<>();
    public final ObservableField<String> myPoiDesc = new ObservableField<>();
    public final ObservableField<String> routeOverviewDesc = new ObservableField<>();
    public final ObservableField<String> routeTimeDistanceCost = new ObservableField<>();
    public final ObservableField<CharSequence> limitedNumberDesc = new ObservableField<>();
    public final ObservableBoolean isCollectedFlag = new ObservableBoolean(false);
    public final ObservableBoolean realTimeLocationFlag = new ObservableBoolean(false);
    /** 1 shows the way point bar. */
    public final ObservableInt actionWayPoiState = new ObservableInt(0);
    /** 0 no route, -1 planning, 1 planned, 2 failed; any but 0 shows the route bar. */
    public final ObservableInt calRouteCode = new ObservableInt(0);
    public final ObservableInt layoutReroutingDialogVisibility = new ObservableInt(View.GONE);
    public final ObservableInt myLocationVisibility = new ObservableInt(View.VISIBLE);
    /** 0 auto (around cameras), 1 manual (through the picked way points). */
    public final ObservableInt routeModeAutoHand = new ObservableInt(0);
    public final View.OnClickListener clickListener = new ClickListener();

    /** Way points picked by the user (manual mode) or loaded with a saved route. */
    public final List<MyLocation> wayPoints = new ArrayList<>();
    /** The saved route of what is planned now; null until a plan is saved. */
    public RoutePath currentPath;

    public AMap aMap;
    public AMapNavi aMapNavi;
    public MyLocation startPoint;
    public MyLocation endPoint;
    public Marker startMarker;
    public Marker endMarker;
    /**
     * Set by a marker click and read by the camera detail button; null when the last tapped marker
     * was not a camera.
     */
    public CameraItemBean selectedCamera;
    /** Way points CameraAvoidRouter found for the current auto plan. */
    public List<NaviLatLng> avoidWayPoints = new ArrayList<>();
    /**
     * Successful route calculations counted for the current auto plan; planRoute resets it and
     * onCalculateRouteSuccess compares it with MAX_CHECK_TIMES.
     */
    public int checkTimes;
    /**
     * Receives NaviPathChecker's verdict for manual plans.
     */
    public final Handler handler = new CheckResultHandler();

    @Override
    public void onCreate() {
        super.onCreate();
        // The start begins as the device's position with no coordinates. naviLatLng fills them in
        // from the map's fix when a route is planned.
        startPoint = myLocationPoint();
        myPoiDesc.set(startPoint.getTitle());
        updateCameraSwitchDesc();
        try {
            // If the engine can't be created, the error is only reported and aMapNavi stays null,
            // which makes planRoute return without planning.
            aMapNavi = AMapNavi.getInstance(BaseApplication.getInstance());
            aMapNavi.addAMapNaviListener(this);
        } catch (AMapException e) {
            CrashUtils.postCaughtException(e, "amap");
        }
        // The observer is tied to lifecycleOwner, so it goes away with that owner.
        LiveEventBus.get("cal_route_complete", Integer.class).observe(lifecycleOwner, new RouteCompleteObserver());
    }

    public void setupMap(AMap map) {
        aMap = map;
        aMap.setOnMarkerClickListener(new MarkerClickListener());
        aMap.setMyLocationEnabled(true);
        MapMarkerUtil.initMap(aMap, MapMarkerUtil.waiSwitch, MapMarkerUtil.peakSwitch, MapMarkerUtil.onlyPeakSwitch);
    }

    public final MyLocation myLocationPoint() {
        MyLocation point = new MyLocation();
        point.setTitle("我的位置");
        point.setCurrentLocation(true);
        return point;
    }

    public final void updateCameraSwitchDesc() {
        // Cases are checked in order. Only-peak comes first. Otherwise, if either switch is off,
        // the hint names the hidden kind and checks waiSwitch first, so with both off the wai text
        // shows. With both on, the hint is cleared.
        if (MapMarkerUtil.onlyPeakSwitch) {
            cameraWaiSwitchDesc.set("只显示高峰摄像头");
        } else if (!MapMarkerUtil.waiSwitch || !MapMarkerUtil.peakSwitch) {
            cameraWaiSwitchDesc.set(MapMarkerUtil.waiSwitch ? "未显示高峰摄像头" : "未显示外地车摄像头");
        } else {
            cameraWaiSwitchDesc.set(null);
        }
    }

    public final void pickPoint(int type, String text) {
        Activity activity = getFragmentActivity();
        Intent intent = new Intent(activity, SelectPointActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_text", text);
        // The point type doubles as the request code, so handlePickResult can tell which point
        // came back.
        activity.startActivityForResult(intent, type);
    }

    /** A result of SelectPointActivity: a MyLocation for the asked point, or a saved RoutePath. */
    public void handlePickResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Parcelable picked = data.getParcelableExtra("key_object");
        // A saved route replaces the whole trip whatever the request code, so the history screen
        // opened with PICK_END can return one.
        if (picked instanceof RoutePath) {
            applyRoutePath((RoutePath) picked);
            return;
        }
        if (!(picked instanceof MyLocation)) {
            return;
        }
        MyLocation point = (MyLocation) picked;
        if (requestCode == PICK_START) {
            startPoint = point;
        } else if (requestCode == PICK_END) {
            endPoint = point;
        } else if (requestCode == PICK_WAY) {
            // Way points are titled by position; e.g. with two already picked, the new one is
            // numbered 3.
            point.setTitle("途经点" + (wayPoints.size() + 1));
            wayPoints.add(point);
            // Picked way points are only used in manual mode, so adding one switches to it.
            routeModeAutoHand.set(1);
        }
        // Any change to the trip drops the link to the saved route, so the next successful plan
        // saves a new one and the collect star starts off.
        currentPath = null;
        isCollectedFlag.set(false);
        planRoute();
    }

    /** A route made for a customer: its start and end are planned around the cameras. */
    public void applyRouteMark(RouteMarkBean routeMark) {
        // A fresh MyLocation rather than the current-location placeholder, so naviLatLng uses the
        // mark's stored coordinates.
        startPoint = new MyLocation();
        startPoint.setTitle(routeMark.getStart());
        startPoint.setLatitude(routeMark.getLatStart());
        startPoint.setLongitude(routeMark.getLngStart());
        endPoint = new MyLocation();
        endPoint.setTitle(routeMark.getEnd());
        endPoint.setLatitude(routeMark.getLatEnd());
        endPoint.setLongitude(routeMark.getLngEnd());
        wayPoints.clear();
        // Auto mode with no picked way points leaves the detour to CameraAvoidRouter.
        routeModeAutoHand.set(0);
        currentPath = null;
        isCollectedFlag.set(false);
        planRoute();
    }

    /** A saved route is driven through its stored points again. */
    public final void applyRoutePath(final RoutePath route) {
        // Loads asynchronously; the trip fields change only when the rows arrive.
        MyLocationRepository.loadDataList(route.getRouteId(), new ResultCallback<List<MyLocation>>() {
            @Override
            public void onResult(List<MyLocation> points) {
                // A route needs at least a start and an end; with fewer rows the trip is left as
                // it was.
                if (points == null || points.size() < 2) {
                    ToastUtils.showShortToast("路线数据不完整");
                    return;
                }
                startPoint = points.get(0);
                endPoint = points.get(points.size() - 1);
                wayPoints.clear();
                // Rows between the first and last become way points; e.g. four rows give start row
                // 0, way points 1 and 2, and end row 3.
                wayPoints.addAll(points.subList(1, points.size() - 1));
                // Keeping the loaded route as currentPath stops onRoutePlanned from saving it a
                // second time.
                currentPath = route;
                isCollectedFlag.set(route.getCollect() == 1);
                // Manual mode drives the stored points as given, including any detour points an
                // auto plan saved, instead of searching again.
                routeModeAutoHand.set(1);
                planRoute();
            }
        });
    }

    public final NaviLatLng naviLatLng(MyLocation point) {
        // The current-location point gets the map's last fix written into it, so a later saveRoute
        // stores real coordinates. With no map or no fix yet, null is returned and planRoute
        // stops.
        if (point.isCurrentLocation()) {
            Location location = aMap == null ? null : aMap.getMyLocation();
            if (location == null) {
                return null;
            }
            point.setLatitude(location.getLatitude());
            point.setLongitude(location.getLongitude());
        }
        return new NaviLatLng(point.getLatitude(), point.getLongitude());
    }

    public final void planRoute() {
        // Titles are shown even when planning stops early below, so the fields match what was
        // picked.
        myPoiDesc.set(startPoint == null ? null : startPoint.getTitle());
        myHistoryPoiDesc.set(endPoint == null ? null : endPoint.getTitle());
        if (startPoint == null || endPoint == null || aMapNavi == null) {
            return;
        }
        NaviLatLng start = naviLatLng(startPoint);
        NaviLatLng end = naviLatLng(endPoint);
        if (start == null || end == null) {
            ToastUtils.showShortToast("正在定位，请稍后再试");
            return;
        }
        // Each call removes the old marker and keeps the new one, so the map has one start marker
        // and one end marker.
        startMarker = moveMarker(startMarker, start, startPoint.getTitle());
        endMarker = moveMarker(endMarker, end, endPoint.getTitle());
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(start.getLatitude(), start.getLongitude())));
        // -1 marks a plan in progress; the callbacks check it to ignore answers that belong to no
        // running plan.
        calRouteCode.set(-1);
        calRouteDesc.set(routeModeAutoHand.get() == 0 ? "正在规划避开摄像头的路线…" : "正在规划路线…");
        routeTimeDistanceCost.set(null);
        routeOverviewDesc.set(null);
        manualSwitchRoute.set(null);
        layoutReroutingDialogVisibility.set(View.GONE);
        if (routeModeAutoHand.get() == 0) {
            // Each auto plan gets a fresh budget of route checks.
            checkTimes = 0;
            // The callback keeps this plan's start and end for when the router hands back detour
            // points.
            CameraAvoidRouter.instance.init(getFragmentActivity(), start, end, aMap, new AvoidWayPointsCallback(start, end));
            CameraAvoidRouter.instance.startRouteCalculation();
        } else {
            // Stops any search left running from an earlier auto plan; its callback also checks
            // the mode.
            CameraAvoidRouter.instance.cancelSearch();
            List<NaviLatLng> ways = new ArrayList<>();
            for (MyLocation point : wayPoints) {
                ways.add(naviLatLng(point));
            }
            // A manual plan goes straight to the engine; the answer arrives in
            // onCalculateRouteSuccess or onCalculateRouteFailure.
            aMapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end), ways, PathPlanningStrategy.DRIVING_DEFAULT);
        }
    }

    public final Marker moveMarker(Marker marker, NaviLatLng position, String title) {
        if (marker != null) {
            marker.remove();
        }
        // The caller must keep the returned marker, because the one passed in has been removed
        // from the map.
        return aMap.addMarker(new MarkerOptions().position(new LatLng(position.getLatitude(), position.getLongitude())).title(title));
    }

    public class AvoidWayPointsCallback implements ResultCallback<List<NaviLatLng>> {
        public final NaviLatLng start;
        public final NaviLatLng end;

        public AvoidWayPointsCallback(NaviLatLng start, NaviLatLng end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void onResult(List<NaviLatLng> points) {
            // Points that arrive after the user switched to manual mode are dropped.
            if (routeModeAutoHand.get() != 0) {
                return;
            }
            // A copy, so later changes to the router's list don't alter what saveRoute and the
            // way-point count read.
            avoidWayPoints = new ArrayList<>(points);
            aMapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end), avoidWayPoints, PathPlanningStrategy.DRIVING_DEFAULT);
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        if (calRouteCode.get() != -1) {
            return;
        }
        AMapNaviPath path = aMapNavi.getNaviPath();
        if (routeModeAutoHand.get() != 0) {
            // In manual mode the path is only checked for cameras; the verdict arrives on handler
            // as a message.
            NaviPathChecker.instance.checkNaviPath2(path, handler, false, false);
        } else if (++checkTimes > MAX_CHECK_TIMES) {
            CameraAvoidRouter.instance.cancelSearch();
            onRouteFailed("多次尝试仍无法避开全部摄像头");
        } else {
            // The router inspects the path; the auto plan does not end here.
            CameraAvoidRouter.instance.validatePath(path);
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        // Only a failure during a running plan counts; a failure after the plan has ended leaves
        // the shown result alone.
        if (calRouteCode.get() == -1) {
            onRouteFailed(result == null ? null : result.getErrorDescription());
        }
    }

    /** Codes of CameraAvoidRouter: 1 or 11 planned, 2 failed, 5 stopped. */
    public class RouteCompleteObserver implements Observer<Integer> {
        @Override
        public void onChanged(Integer code) {
            // Ignored unless an auto plan is running, so events from a finished or replaced plan
            // change nothing.
            if (calRouteCode.get() != -1 || code == null || routeModeAutoHand.get() != 0) {
                return;
            }
            if (code == 1 || code == 11) {
                // Codes 1 and 11 both take the engine's current path as the camera-free result.
                onRoutePlanned(aMapNavi.getNaviPath(), true);
            } else if (code == 2) {
                onRouteFailed(null);
            } else {
                // Any other code, such as 5, returns to the no-route state and hides the route bar
                // instead of showing an error.
                calRouteCode.set(0);
                calRouteDesc.set(null);
            }
        }
    }

    /** Answers of NaviPathChecker: 200 no camera on the route, 400/403 a camera near it. */
    public class CheckResultHandler extends Handler {
        public CheckResultHandler() {
            // Bound to the main looper so the observable fields change on the main thread,
            // whichever thread sends the answer.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (calRouteCode.get() == -1) {
                // Any answer other than 200 still counts as planned, only with the camera warning.
                onRoutePlanned(aMapNavi.getNaviPath(), msg.what == 200);
            }
        }
    }

    public final void onRoutePlanned(AMapNaviPath path, boolean noCamera) {
        calRouteCode.set(1);
        // With a camera near the route the bar suggests adding way points; without one the text is
        // cleared.
        calRouteDesc.set(noCamera ? null : "路线附近有摄像头，可尝试添加途经点绕开");
        routeTimeDistanceCost.set(NaviUtils.formatDuration(path.getAllTime()) + "  " + NaviUtils.formatDistanceInt(path.getAllLength()));
        // Counts detour points in auto mode and picked points in manual mode; e.g. three avoid
        // points give a text naming 3.
        int ways = routeModeAutoHand.get() == 0 ? avoidWayPoints.size() : wayPoints.size();
        routeOverviewDesc.set(noCamera ? BaseApplication.getInstance().getString(R.string.hint_text_no_camera) : "途经" + ways + "个点");
        // Only the first successful plan of a trip is saved.
        if (currentPath == null) {
            saveRoute();
        }
    }

    public final void onRouteFailed(String reason) {
        calRouteCode.set(2);
        calRouteDesc.set(reason == null ? "路线规划失败" : "路线规划失败：" + reason);
        // In auto mode the user is offered manual planning as a way out, through the bar text and
        // the fail dialog; a manual failure only shows the text.
        if (routeModeAutoHand.get() == 0) {
            manualSwitchRoute.set("手动规划");
            failDialog = new CommonDialogFragment();
            showFailDialog();
        }
    }

    /** Saves start, way points and end as a new RoutePath with its MyLocation rows. */
    public final void saveRoute() {
        List<MyLocation> points = new ArrayList<>();
        points.add(startPoint);
        if (routeModeAutoHand.get() == 0) {
            for (NaviLatLng way : avoidWayPoints) {
                MyLocation point = new MyLocation();
                // Numbered by list size, and the list already holds the start, so the first detour
                // point gets 1.
                point.setTitle("途经点" + (points.size()));
                point.setLatitude(way.getLatitude());
                point.setLongitude(way.getLongitude());
                points.add(point);
            }
        } else {
            points.addAll(wayPoints);
        }
        points.add(endPoint);
        currentPath = new RoutePath();
        // The id is built from the current time in milliseconds and links the route to its
        // location rows.
        currentPath.setRouteId("route_" + System.currentTimeMillis());
        List<MyLocation> rows = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // New rows are built instead of storing the picked objects, so each row carries the
            // route id and its own position.
            MyLocation row = new MyLocation();
            row.setTitle(points.get(i).getTitle());
            row.setLatitude(points.get(i).getLatitude());
            row.setLongitude(points.get(i).getLongitude());
            row.setRouteId(currentPath.getRouteId());
            // indexOrder is the position in the trip: 0 for the start, size - 1 for the end.
            row.setIndexOrder(i);
            rows.add(row);
        }
        currentPath.setPoints(rows);
        currentPath.updateRouteText();
        // A newly saved route starts as not collected.
        isCollectedFlag.set(false);
        RoutePathRepository.insertRoute(currentPath);
        MyLocationRepository.insertLocations(rows);
        // A sync of the new route is requested after 3000 ms.
        RouteSyncManager.instance.postSyncDelayed(3000);
    }

    public final void startNavi() {
        // Assumes a planned path exists; the go button checks that calRouteCode is 1 first.
        AMapNaviPath path = aMapNavi.getNaviPath();
        RouteNaviBean bean = new RouteNaviBean();
        // The same way-point count as the overview text.
        bean.wayCount = routeModeAutoHand.get() == 0 ? avoidWayPoints.size() : wayPoints.size();
        bean.naviLength = path.getAllLength();
        bean.naviTime = path.getAllTime();
        if (currentPath != null) {
            // Stored only when the route has been saved.
            PrefsUtil.putString("last_navi_route_id", currentPath.getRouteId());
        }
        Intent intent = new Intent(getFragmentActivity(), RouteNaviActivity.class);
        intent.putExtra("key_object", bean);
        getFragmentActivity().startActivity(intent);
    }

    @Override
    public void onDisclaimerAgreed() {
        startNavi();
    }

    @Override
    public void switchToManualRoute() {
        // Switches to the user's own way points and replans; currentPath is kept as it is.
        routeModeAutoHand.set(1);
        planRoute();
    }

    /** Leaves real-time location mode and centres the map on the device. */
    public void relocate() {
        // Leaves real-time mode even when there is no fix to centre on.
        realTimeLocationFlag.set(false);
        Location location = aMap == null ? null : aMap.getMyLocation();
        if (location != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    public final void toggleCollect() {
        if (currentPath == null) {
            ToastUtils.showShortToast("请先规划路线");
            return;
        }
        // The flag flips first and the route's collect value follows it: 1 for collected, 0 for
        // not.
        isCollectedFlag.set(!isCollectedFlag.get());
        currentPath.setCollect(isCollectedFlag.get() ? 1 : 0);
        // by routeId: a just-saved route does not know its row id
        RoutePathRepository.updateRouteData(currentPath.getCollect(), currentPath.getTimes(), currentPath.getRouteId());
        ToastUtils.showShortToast(isCollectedFlag.get() ? "已收藏路线" : "已取消收藏");
    }

    public class MarkerClickListener implements AMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker.getObject() instanceof CameraItemBean) {
                selectedCamera = (CameraItemBean) marker.getObject();
                // Fills the camera bar; the detail button reads selectedCamera.
                curMarkerCameraDesc.set(selectedCamera.getText() + "  查看详情");
            } else {
                selectedCamera = null;
                curMarkerCameraDesc.set(null);
            }
            // Returning false leaves the map's default marker handling in place.
            return false;
        }
    }

    public class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.etEditStart) {
                pickPoint(PICK_START, startPoint == null ? null : startPoint.getTitle());
            } else if (id == R.id.etEditEnd) {
                pickPoint(PICK_END, endPoint == null ? null : endPoint.getTitle());
            } else if (id == R.id.ivChangeStartEnd) {
                // Swapping start and end and reversing the way points drives the same points
                // backwards.
                MyLocation point = startPoint;
                startPoint = endPoint;
                endPoint = point;
                Collections.reverse(wayPoints);
                currentPath = null;
                isCollectedFlag.set(false);
                planRoute();
            } else if (id == R.id.tvActionWayPoi) {
                actionWayPoiState.set(actionWayPoiState.get() == 1 ? 0 : 1);
            } else if (id == R.id.tvPickWayAddIndex) {
                pickPoint(PICK_WAY, null);
            } else if (id == R.id.ivCloseActionWayPoi) {
                actionWayPoiState.set(0);
                // Replans only when way points were removed; closing an empty bar changes nothing.
                if (!wayPoints.isEmpty()) {
                    wayPoints.clear();
                    currentPath = null;
                    planRoute();
                }
            } else if (id == R.id.tvModeAutoHand) {
                // Flips between auto and manual mode and plans again, dropping the link to the
                // saved route.
                routeModeAutoHand.set(routeModeAutoHand.get() == 0 ? 1 : 0);
                currentPath = null;
                planRoute();
            } else if (id == R.id.tvManualSwitchRoute) {
                switchToManualRoute();
            } else if (id == R.id.layoutReroutingDialog) {
                planRoute();
            } else if (id == R.id.ivCloseReroutingDialog) {
                layoutReroutingDialogVisibility.set(View.GONE);
            } else if (id == R.id.ivCollect) {
                toggleCollect();
            } else if (id == R.id.tvGoNavi) {
                // Navigation needs a finished plan. When showDisclaimerIfNeeded returns true,
                // starting navigation is left to onDisclaimerAgreed.
                if (calRouteCode.get() != 1) {
                    ToastUtils.showShortToast("请先规划路线");
                } else if (!showDisclaimerIfNeeded()) {
                    startNavi();
                }
            } else if (id == R.id.tvGoMyRoutes) {
                // The request code is PICK_END, so in handlePickResult a returned MyLocation
                // becomes the end and a RoutePath replaces the whole trip.
                getFragmentActivity().startActivityForResult(new Intent(getFragmentActivity(), HistoryCollectActivity.class), PICK_END);
            } else if (id == R.id.tvGoCameraDetail) {
                if (selectedCamera != null) {
                    NaviUtils.startCameraDetail(getFragmentActivity(), String.valueOf(selectedCamera.getCameraId()),
                            selectedCamera.getText(), selectedCamera.getType(), selectedCamera.getText());
                }
            } else if (id == R.id.vHolderWaiSwitch || id == R.id.tvCameraWaiSettingHint) {
                new CameraSettingFragment().showSafely(getFragmentActivity().getSupportFragmentManager());
            } else if (id == R.id.tvOpenRealTimeLoc || id == R.id.layoutRealTimeLoc) {
                // The first tap turns real-time mode on; while it is on, a tap recentres the map
                // and turns it off through relocate.
                if (realTimeLocationFlag.get()) {
                    relocate();
                } else {
                    realTimeLocationFlag.set(true);
                    aMap.setMyLocationEnabled(true);
                }
            } else if (id == R.id.tvQuitRealTimeLoc || id == R.id.ivRefreshMyLoc) {
                relocate();
            } else if (id == R.id.route_back) {
                getFragmentActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the router, drops queued checker answers and unregisters the engine listener, so
        // nothing calls back into this model after it is destroyed.
        CameraAvoidRouter.instance.cancelSearch();
        handler.removeCallbacksAndMessages(null);
        if (aMapNavi != null) {
            aMapNavi.removeAMapNaviListener(this);
        }
    }
}
