/*
 * Plans a driving route that stays away from stored camera positions by running repeated AMap
 * searches. startRouteCalculation resets shared state and loads cameras in a padded box around the
 * start and end set by init. CamerasFetchCallback then runs calculateDriveRoute, and its
 * DriveRouteListener picks one returned path, samples its step starts into wayPoints, draws way
 * markers, may load more cameras and passes wayPoints to the callback. validatePath checks a
 * navigation path against the loaded cameras and either adds a square avoid area per close point
 * and searches again, or posts the outcome on the "cal_route_complete" event. All state lives in
 * public fields of the object.
 */
package app.navigation.util;

import android.app.Activity;
import android.graphics.BitmapFactory;

import app.task.ResultCallback;
import app.data.repo.CameraPositionRepository;
import app.util.CommonUtils;
import app.util.CrashUtils;
import app.util.LogUtils;
import app.util.MapMarkerUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.CameraItemBean;
import com.velsario.carlicense.bean.CamerasRangeBean;
import com.velsario.carlicense.database.entity.CameraPosition;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CameraAvoidRouter {

    // 规避区域
    public volatile List<List<LatLonPoint>> avoidPolygons = new ArrayList<>();
    /**
     * Camera ids that already got an avoid area in the current run, so validatePath adds at most
     * one area per camera; ids stay listed when the oldest polygon is dropped at the cap.
     */
    public volatile List<Integer> avoidCameraIds = new ArrayList<>();

    /**
     * Passed as the way-point list of each DriveRouteQuery; clearWayCameras sets it to null and
     * startRouteCalculation recreates or empties it.
     */
    public List<LatLonPoint> wayCameras = new ArrayList<>();
    /**
     * Markers that validatePath draws at cameras given an avoid area, removed by clearAvoidMarkers
     * or clearCameraMarkers.
     */
    public List<Marker> avoidMarkers = new ArrayList<>();
    public AMap aMap;
    /**
     * When true, the next drive search result is dropped and 2 is posted; startRouteCalculation
     * sets it back to false.
     */
    public boolean cancelled = false; // 取消状态
    public List<NaviLatLng> wayPoints = new ArrayList<>();
    /**
     * Drive mode passed to the query: 2, or 10 once more than two avoid polygons exist.
     */
    public int searchMode;
    /**
     * Created when the class loads, and its constructor reads application resources, so the
     * application instance must exist by then.
     */
    public static final CameraAvoidRouter instance = new CameraAvoidRouter();
    /**
     * 0 when the latest avoid point differed from the one before, otherwise cycling 1, 2, 1;
     * DriveRouteListener uses it to choose which returned path to read.
     */
    public int repeatState = 0;
    /**
     * Box around start and end widened by 0.04 degrees on each side, set by startRouteCalculation
     * and used by expandCamerasRange as the area already loaded.
     */
    public CamerasRangeBean routeCamerasRange;
    /**
     * Set only by setWayCameras; it makes validatePath post 11 instead of 1 on completion.
     */
    public boolean wayCamerasValid = false;
    /**
     * Box of the latest sampled way points, widened by expandCamerasRange, whose expand flag
     * decides whether queryCamerasInRange loads more cameras.
     */
    public CamerasRangeBean camerasRange;
    public List<Marker> wayMarkers = new ArrayList<>();
    /**
     * Receives the wayPoints list object itself, which the next search result clears and refills.
     */
    public ResultCallback<List<NaviLatLng>> callback;
    public NaviLatLng startPoint;
    public NaviLatLng endPoint;


    /**
     * Coordinates of the last path point that got an avoid area, compared exactly in validatePath
     * to detect a repeated avoid point.
     */
    public double lastLat;
    public double lastLng;
    /**
     * Cameras checked by validatePath, merged from both repository callbacks and emptied by
     * startRouteCalculation; whether equal cameras merge depends on CameraPosition equality.
     */
    public HashSet<CameraPosition> cameraPositions = new HashSet<>();

    public BitmapDescriptor avoidIcon;
    public BitmapDescriptor wayIcon;
    public Activity activity;
    /**
     * Counts how often validatePath dropped the oldest polygon at the cap; above 1 an error is
     * logged.
     */
    public int avoidCount = 0;
    /**
     * Counts exact repeats of the avoid point; it is only logged.
     */
    public int repeatCount = 0;
    /**
     * Set by cancelSearch; it blocks further camera range loads and makes validatePath (on a hit)
     * and the listener clear markers and post 5.
     */
    public boolean stopped = false;

    public CameraAvoidRouter() {

        // Both icons are decoded once per object from application resources and reused for every
        // marker.
        avoidIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                BaseApplication.getInstance().getResources(), R.mipmap.icon_marker_forbid1));

        wayIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                BaseApplication.getInstance().getResources(), R.mipmap.rc_da_zhong_ghl));

    }

    /**
     * Returns a square of side 0.0008 degrees centered on the point, corners in order south-west,
     * south-east, north-east, north-west; for (39.9, 116.4) latitudes run 39.8996 to 39.9004 and
     * longitudes 116.3996 to 116.4004.
     */
    public final List<LatLonPoint> buildAvoidArea(double latitude, double longitude) {

        List<LatLonPoint> polygon = new ArrayList<>();
        double radius = 0.0004;
        polygon.add(new LatLonPoint(latitude - radius, longitude - radius));
        polygon.add(new LatLonPoint(latitude - radius, longitude + radius));
        polygon.add(new LatLonPoint(latitude + radius, longitude + radius));
        polygon.add(new LatLonPoint(latitude + radius, longitude - radius));
        return polygon;
    }

    /**
     * Must run before startRouteCalculation and calculateDriveRoute, which read startPoint and
     * endPoint and draw markers on aMap.
     */
    public void init(Activity activity, NaviLatLng startPoint, NaviLatLng endPoint, AMap aMap, ResultCallback<List<NaviLatLng>> callback) {
        this.activity = activity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.aMap = aMap;
        this.callback = callback;
    }

    // 根据起终点经纬度查询驾车路线
    public final void calculateDriveRoute() {
        // Builds a new RouteSearch and listener on each call; if creating RouteSearch throws, the
        // error is reported and no search starts, so nothing is posted or called back. The result
        // arrives at DriveRouteListener.onDriveRouteSearched.
        LogUtils.logDebug("[queryDriveRoute called] ");
        RouteSearch routeSearch = null;
        try {
            routeSearch = new RouteSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            CrashUtils.postCaughtException(e, "amap");
        }

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startPoint.getLatitude(), startPoint.getLongitude()),
                new LatLonPoint(endPoint.getLatitude(), endPoint.getLongitude())
        );
        // Example: with three avoid polygons the mode becomes 10; with two or fewer it stays 2.
        searchMode = 2;
        if (avoidPolygons.size() > 2) {
            searchMode = 10;
            LogUtils.error("模式切换了 driveSearchMode:" + searchMode);
        }
        if (LogUtils.enabled)
            LogUtils.logDebug("RouteSearch.DriveRouteQuery listWayCamera:" + wayCameras);
        if (routeSearch != null) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, searchMode, wayCameras, avoidPolygons, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);
            routeSearch.setRouteSearchListener(new DriveRouteListener());
        }
    }

    /**
     * Only raises the flag; a search already started still completes, and the flag is read in
     * queryCamerasInRange, in validatePath after a camera hit and in DriveRouteListener after a
     * path is sampled.
     */
    public void cancelSearch() {
        stopped = true;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Also removes the way markers, unlike clearCameraMarkers, which removes only the avoid
     * markers.
     */
    public void clearAvoidMarkers() {
        // 去除标志
        clearWayMarkers();
        for (Marker marker : avoidMarkers) {
            marker.remove();
        }
        avoidMarkers.clear();
    }

    public void clearCameraMarkers() {
        for (Marker marker : avoidMarkers) {
            marker.remove();
        }
        avoidMarkers.clear();
    }

    public void clearWayMarkers() {
        for (Marker marker : wayMarkers) {
            marker.remove();
        }
        wayMarkers.clear();
    }

    /**
     * After this, wayCameras stays null until startRouteCalculation or setWayCameras sets it;
     * isWayCameraContain treats null as no match.
     */
    public void clearWayCameras() {
        if (wayCameras != null) {
            wayCameras.clear();
            wayCameras = null;
        }
        wayCamerasValid = false;
    }

    /**
     * 是否需要继续扩大范围
     */
    public void expandCamerasRange() {
        // Each side of camerasRange is compared to routeCamerasRange with a tolerance of 0.000001:
        // a side reaching beyond the route box sets expand, any other side is moved out to the
        // route box side, so the result covers both boxes. Example: latMin 39.80 against route
        // 39.86 keeps 39.80 and sets expand; latMin 39.90 becomes 39.86.
        if (camerasRange == null || routeCamerasRange == null)
            return;

        // Cleared first so expand ends true only if this call finds a side outside the route box.
        camerasRange.setExpand(false);

        if (camerasRange.getLatMin() + 0.000001f < routeCamerasRange.getLatMin())
            camerasRange.setExpand(true);
        else
            camerasRange.setLatMin(routeCamerasRange.getLatMin());

        if (camerasRange.getLngMin() + 0.000001f < routeCamerasRange.getLngMin())
            camerasRange.setExpand(true);
        else
            camerasRange.setLngMin(routeCamerasRange.getLngMin());

        if (camerasRange.getLatMax() - 0.000001f > routeCamerasRange.getLatMax())
            camerasRange.setExpand(true);
        else
            camerasRange.setLatMax(routeCamerasRange.getLatMax());

        if (camerasRange.getLngMax() - 0.000001f > routeCamerasRange.getLngMax())
            camerasRange.setExpand(true);
        else
            camerasRange.setLngMax(routeCamerasRange.getLngMax());

        LogUtils.logDebug("[compareCamerasRange called] camerasRange toString:" + camerasRange);
    }

    /**
     * A match needs both latitude and longitude within 0.00001 degrees of one way camera; a null
     * list or no match returns false.
     */
    public boolean isWayCameraContain(LatLonPoint latLonPoint) {
        if (wayCameras != null) {
            LogUtils.logDebug("isListWayCameraContain() called with: listWayCamera.size() = " + wayCameras.size() + " latLonPoint = [" + latLonPoint + "]" + " return false");
            for (LatLonPoint wayCamera : wayCameras) {
                if (Math.abs(wayCamera.getLatitude() - latLonPoint.getLatitude()) < 0.00001 && Math.abs(wayCamera.getLongitude() - latLonPoint.getLongitude()) < 0.00001) {
                    LogUtils.logDebug("isListWayCameraContain() called with: latLonPoint = [" + latLonPoint + "]" + " return true");
                    return true;
                }
            }

        }

        return false;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }


    /**
     * 更新 camerasRange 的参数
     */
    public void computeCamerasRange() {
        // Bounding box of wayPoints. The minima start from Double.MAX_VALUE and the maxima from 0.
        // An empty list therefore yields min above max.
        if (wayPoints == null)
            return;

        int size = wayPoints.size();
        double latMin = Double.MAX_VALUE;
        double lngMin = Double.MAX_VALUE;
        double latMax = 0;
        double lngMax = 0;

        for (int i = 0; i < size; i++) {
            NaviLatLng point = wayPoints.get(i);
            if (latMin > point.getLatitude())
                latMin = point.getLatitude();
            if (latMax < point.getLatitude())
                latMax = point.getLatitude();

            if (lngMin > point.getLongitude())
                lngMin = point.getLongitude();
            if (lngMax < point.getLongitude())
                lngMax = point.getLongitude();
        }

        // A fresh bean replaces the old one, so expandCamerasRange must run after this to widen it
        // and set expand; a null wayPoints keeps the previous range.
        camerasRange = new CamerasRangeBean();
        camerasRange.setLatMin(latMin);
        camerasRange.setLatMax(latMax);
        camerasRange.setLngMin(lngMin);
        camerasRange.setLngMax(lngMax);
    }

    /**
     * Stores the given list reference and flags it, so validatePath reports 11 from now on.
     */
    public synchronized void setWayCameras(List<LatLonPoint> list) {
        this.wayCameras = list;
        wayCamerasValid = true;
    }

    public void queryCamerasInRange() {
        if (camerasRange == null)
            return;

        LogUtils.logDebug("calCamerasDataListAsync camerasRange:" + camerasRange);

        // Loads only when the sampled route reached outside the box already loaded and no cancel
        // was requested; results go to CameraListCallback.
        if (camerasRange.isExpand() && !stopped) {
            CameraPositionRepository.loadDataList(
                    camerasRange.getLatMin(), camerasRange.getLngMin(), camerasRange.getLatMax(), camerasRange.getLngMax(),
                    new CameraListCallback(),
                    MapMarkerUtil.getCameraFilter());
        }
    }

    /**
     * 开始获取摄像头范围数据，然后算路
     */
    public void startRouteCalculation() {
        // Resets every per-run counter and flag so a new run inherits no repeat state or
        // cancellation from the last one.
        cancelled = false;
        stopped = false;
        avoidCount = 0;
        repeatCount = 0;
        repeatState = 0;
        cameraPositions.clear();


        // Removes avoid and way markers together, then empties the polygons and their camera ids
        // so the first search has no avoid areas.
        clearAvoidMarkers();
        avoidPolygons.clear();
        avoidCameraIds.clear();
        if (wayCameras == null) {
            wayCameras = new ArrayList<>();
        } else {
            wayCameras.clear();
        }
        // Example: start (39.90, 116.40) and end (39.95, 116.30) give latitudes 39.86 to 39.99 and
        // longitudes 116.26 to 116.44.
        double padding = 0.04;
        double latMin = Math.min(startPoint.getLatitude(), endPoint.getLatitude()) - padding;
        double lngMin = Math.min(startPoint.getLongitude(), endPoint.getLongitude()) - padding;
        double latMax = Math.max(startPoint.getLatitude(), endPoint.getLatitude()) + padding;
        double lngMax = Math.max(startPoint.getLongitude(), endPoint.getLongitude()) + padding;
        routeCamerasRange = new CamerasRangeBean();
        routeCamerasRange.setLatMin(latMin);
        routeCamerasRange.setLngMin(lngMin);
        routeCamerasRange.setLatMax(latMax);
        routeCamerasRange.setLngMax(lngMax);

        LogUtils.logDebug("camerasRangeStartEnd:" + routeCamerasRange);
        // CamerasFetchCallback receives the result and starts the first drive search.
        CameraPositionRepository.loadDataList(latMin, lngMin, latMax, lngMax, new CamerasFetchCallback(), MapMarkerUtil.getCameraFilter());
    }


    /**
     * Merges the cameras and starts the first drive search; on null it empties the set and
     * returns, so no search runs and no event is posted.
     */
    public class CamerasFetchCallback implements ResultCallback<List<CameraPosition>> {
        @Override
        public void onResult(List<CameraPosition> data) {

            if (data == null) {
                cameraPositions.clear();
                return;
            }
            cameraPositions.addAll(data);
            LogUtils.logDebug("List<CameraPosition> list size:" + data.size());
            if (LogUtils.enabled)
                LogUtils.logDebug("需要鉴定区域 camerasList:" + cameraPositions);

            calculateDriveRoute();
        }
    }

    /**
     * Merges the extra cameras only and starts no search, so they affect only later validatePath
     * calls; null is ignored.
     */
    public class CameraListCallback implements ResultCallback<List<CameraPosition>> {
        @Override
        public void onResult(List<CameraPosition> data) {

            if (data != null) {
                cameraPositions.addAll(data);
                LogUtils.logDebug("calCamerasDataListAsync camerasList size:" + data.size());

                if (LogUtils.enabled)
                    LogUtils.logDebug("calCamerasDataListAsync 需要鉴定区域 camerasList:" + cameraPositions);

            }
        }
    }

    /**
     * Checks every step point against every camera, using Manhattan distance in degrees (|dLat| +
     * |dLng|). 0.0014 is about 155 m for a pure north-south offset. The minimum is kept over the
     * whole path, so after the first hit only a strictly closer camera counts again. If any new
     * avoid area was added, a new route search starts. Otherwise the completion event is posted: 11 when
     * setWayCameras supplied way cameras, else 1. Every branch returns false.
     */
    public boolean validatePath(AMapNaviPath curAMapNaviPath) {
        if (curAMapNaviPath != null) {
            int cSize = cameraPositions.size();
            List<AMapNaviStep> navigationSteps = curAMapNaviPath.getSteps();
            int stepsSize = navigationSteps.size();
            LogUtils.logDebug("validateAMapNaviPath called stepsSize:" + stepsSize + ";;; cSize:" + cSize);
            // Running minimum over all points and cameras of the path; a camera is considered only
            // when it is closer than every earlier pair.
            double minDiffer = 360.0;


            CameraPosition cameraPositionNearest = null;

            int calTimes = 0;
            boolean isSuccess = true;
            int stepIndex = 0;
            int curPathAvoidAreaNum = 0;
            // The loop leaves through the top check when no new area was added, or falls out after
            // the last step when at least one new area was added. An empty step list posts
            // completion at once.
            do {
                if (stepIndex >= stepsSize) {
                    // 算路结束，传递相应的值
                    LogUtils.logDebug("isSuccess:" + isSuccess);
                    // 1 without way cameras, 11 after setWayCameras.
                    int sucValue = 1;
                    if (wayCamerasValid) {
                        sucValue = 11;
                    }
                    LiveEventBus.get("cal_route_complete", Integer.class).post(sucValue);
                    LogUtils.logDebug("EVENT_CAL_ROUTE_COMPLETE isSuccess:" + isSuccess + " sucValue:" + sucValue);

                    LogUtils.logDebug("[validateAMapNaviPath called] minDiffer:" + minDiffer + ";;; cameraIndex:；；；；" + " calTimes：" + calTimes);
                    return false;
                }
                AMapNaviStep itemStep = navigationSteps.get(stepIndex);
                List<NaviLatLng> pointsList = itemStep.getCoords();
                int pointsListSize = pointsList.size();
                for (int pointListIndex = 0; pointListIndex < pointsListSize; pointListIndex++) {
                    NaviLatLng entry = pointsList.get(pointListIndex);
                    for (CameraPosition itemCamera : cameraPositions) {
                        double latDiff = entry.getLatitude() - itemCamera.getLat();
                        double lngDiff = entry.getLongitude() - itemCamera.getLng();
                        double absDiffer = (Math.abs(latDiff) + Math.abs(lngDiff));
                        if (minDiffer > absDiffer) {
                            minDiffer = absDiffer;
                            cameraPositionNearest = itemCamera;
                            String roadName = null;
                            // The road name of the step's first link is used only in the log.
                            if (itemStep.getLinks() != null && itemStep.getLinks().size() > 0) {
                                AMapNaviLink link = itemStep.getLinks().get(0);
                                roadName = link.getRoadName();
                            }
                            if (LogUtils.enabled)
                                if (absDiffer < 0.003) {
                                    LogUtils.logDebug("absDiffer:" + absDiffer + ";   \"lat\": " + CommonUtils.roundDouble(entry.getLatitude(), 7) + ", \"lng\": " + CommonUtils.roundDouble(entry.getLongitude(), 7) + ",   name:" + cameraPositionNearest.getImageUrl() + ";; pointList_p:" + pointListIndex);
                                }
                            // Example: point (39.9000, 116.4000) and camera (39.9005, 116.4006)
                            // give 0.0005 + 0.0006 = 0.0011, below 0.0014, so this camera needs
                            // avoiding.
                            if (minDiffer < 0.0014) {
                                LogUtils.logDebug("minDiffer < 0.002  itemCamera:" + cameraPositionNearest + ";;; " + roadName);
                                final int currAvoidSize = avoidPolygons.size();
                                LogUtils.logDebug("需要继续添加躲避点！currAvoidSize:" + currAvoidSize + "; itemCamera:" + cameraPositionNearest);
                                // A camera already avoided adds no area and does not count in
                                // curPathAvoidAreaNum, so it triggers no further search.
                                boolean isExists = avoidCameraIds.contains(cameraPositionNearest.getCameraId());
                                if (!isExists) {
                                    avoidCameraIds.add(cameraPositionNearest.getCameraId());
                                    LogUtils.logDebug("avoidPolygonsCameraIdList.add: itemCamera.getId() = " + cameraPositionNearest.getCameraId());
                                    // Cap: with more than 32 polygons the oldest is dropped and no
                                    // marker is drawn, yet the new area is still added below, so
                                    // the list stays at 33; 33 goes to 32, then back to 33.
                                    if (currAvoidSize > 32) {
                                        avoidCount++;
                                        avoidPolygons.remove(0);
                                        if (avoidCount > 1) {
                                            LogUtils.error("最多32个避开区域 已经执行多次，仍没有计算出路线。");
                                        }
                                    } else {
                                        // 添加摄像头标志
                                        Marker avoidMarker = aMap.addMarker(new MarkerOptions()
                                                .icon(avoidIcon)
                                                .position(new LatLng(cameraPositionNearest.getLat(), cameraPositionNearest.getLng()))
                                                .title(cameraPositionNearest.getImageUrl()));
                                        avoidMarker.setObject(new CameraItemBean(cameraPositionNearest.cameraId, cameraPositionNearest.getLat(),
                                                cameraPositionNearest.getLng(), cameraPositionNearest.getDescription(), cameraPositionNearest.getType(), cameraPositionNearest.getUpdateTime(), 0));
                                        avoidMarkers.add(avoidMarker);
                                    }


                                    // Exact equality with the previous avoid point cycles
                                    // repeatState 0 to 1, 1 to 2, 2 to 1 (state % 2 + 1) and
                                    // counts a repeat; any other point resets it to 0.
                                    if (entry.getLatitude() == lastLat && entry.getLongitude() == lastLng) {
                                        repeatState = (repeatState % 2) + 1;
                                        repeatCount++;
                                    } else
                                        repeatState = 0;
                                    LogUtils.logDebug("isAvoidPointRepeat:" + repeatState + ";;; timesRepeatAvoid:" + repeatCount);

                                    // 记录最后一次的值
                                    lastLat = entry.getLatitude();
                                    lastLng = entry.getLongitude();

                                    // The area is centered on the path point, not on the camera.
                                    avoidPolygons.add(buildAvoidArea(entry.getLatitude(), entry.getLongitude()));
                                    LogUtils.logDebug("avoid polygons size:" + avoidPolygons.size());
                                    // Counts areas added for this path; a nonzero count makes the
                                    // loop end in a new search.
                                    curPathAvoidAreaNum++;
                                } else {
                                    // A camera already avoided is only logged here.
                                    int camerasListCurrSize = avoidCameraIds.size();
                                    for (int camerasListCurrIndex = 0; camerasListCurrIndex < camerasListCurrSize; camerasListCurrIndex++) {
                                        int camerasId = avoidCameraIds.get(camerasListCurrIndex);
                                        LogUtils.logDebug("camera Id = " + camerasId);
                                    }

                                    if (avoidCameraIds.contains(cameraPositionNearest.getCameraId())) {
                                        LogUtils.logDebug("avoidPolygonsCameraIdList.contains: itemCamera.getCameraId() = " + cameraPositionNearest.getCameraId() + "; itemCamera:" + cameraPositionNearest);
                                    }
                                }

                                // Checked only after a camera hit; on cancel all markers are
                                // cleared, 5 is posted and no further search runs.
                                if (stopped) {
                                    clearAvoidMarkers();
                                    Integer value = 5;
                                    LiveEventBus.get("cal_route_complete", Integer.class).post(value);
                                    return false;
                                }
                            }

                        }

                        reset();
                    }

                    reset();
                }
                stepIndex++;
                reset();
                LogUtils.logDebug("stepIndex: " + stepIndex + " stepsSize: " + stepsSize + " curPathAvoidAreaNum: " + curPathAvoidAreaNum);
            } while (stepIndex != stepsSize || curPathAvoidAreaNum <= 0);
            LogUtils.logDebug("calculateDriveRoute called");
            // Searches again with the grown avoid list; the new result comes back through
            // DriveRouteListener.
            calculateDriveRoute();
            return false;
        }
        return false;
    }

    public final void reset() {

    }

    /**
     * Only drive results are handled; the bus, ride and walk callbacks are empty.
     */
    public class DriveRouteListener implements RouteSearch.OnRouteSearchListener {


        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

            LogUtils.logDebug("[onDriveRouteSearched called] DriveRouteResult:" + driveRouteResult);

            // Way markers of the previous result are removed on every callback, including
            // cancelled and null results.
            clearWayMarkers(); /*可视化用*/

            if (driveRouteResult != null) {
                // 解析result获取规划路线信息
                if (cancelled) {
                    Integer value = 2;
                    LiveEventBus.get("cal_route_complete", Integer.class).post(value);
                    return;
                }
                List<DrivePath> paths = driveRouteResult.getPaths();
                int pathsSize = paths.size();

                //循环筛选出重复回避点的路径
                int findRepeatPathIndex = 0;
                // Path choice: index 0 with no repeat or only one path, index 1 with two paths,
                // otherwise repeatState itself. Example: repeatState 2 with three paths picks
                // index 2.
                if (repeatState > 0 && pathsSize > 1) {
                    findRepeatPathIndex = pathsSize > 2 ? repeatState : 1;
                }

                // Only the chosen index is processed before the loop breaks; an empty path list
                // leaves wayPoints unchanged and neither calls back nor posts.
                for (int pathIndex = 0; pathIndex < pathsSize; pathIndex++) {
                    if (pathIndex != findRepeatPathIndex) {
                        continue;
                    }
                    DrivePath itemDrivePath = paths.get(pathIndex);
                    List<DriveStep> driveStepList = itemDrivePath.getSteps();

                    int stepsSize = driveStepList.size();
                    List<NaviLatLng> listWayItem = new ArrayList<>();
                    int wayIndex = 0;
                    LatLng lastLatLng = null;
                    LatLng latLngStart = null;
                    boolean isShow = false;
                    // Each step offers its first polyline point; steps with empty polylines are
                    // skipped. No point is taken until a step start lies more than 0.0014 from the
                    // route's first point, and after each step considered once sampling is on, the
                    // following step is skipped.
                    for (int stepIndex = 0; stepIndex < stepsSize; stepIndex++) {
                        DriveStep driveStep = driveStepList.get(stepIndex);
                        List<LatLonPoint> latLonPointList = driveStep.getPolyline();
                        int listSize = latLonPointList.size();
                        if (listSize > 0) {
                            // Counts every non-empty step, including those before sampling starts,
                            // and is used only in marker titles.
                            wayIndex++;
                            LatLonPoint firstPoint = latLonPointList.get(0);
                            if (latLngStart == null) {
                                latLngStart = new LatLng(firstPoint.getLatitude(), firstPoint.getLongitude());
                            }

                            LatLng currLatLng = new LatLng(firstPoint.getLatitude(), firstPoint.getLongitude());
                            if (!isShow) {
                                double differ = NaviUtils.manhattanDistance(latLngStart, currLatLng);
                                if (differ > 0.0014) {
                                    isShow = true;
                                }
                                LogUtils.logDebug("calDifferByLatLng differ:" + differ);
                            }

                            if (isShow) {
                                boolean execAdd = true;
                                // On routes with more than 16 steps a point is kept only if it
                                // lies more than 0.003 from the previous considered step start;
                                // lastLatLng updates even when a point was not kept.
                                if (stepsSize > 16) {
                                    if (stepIndex > 0 && lastLatLng != null) {
                                        double gap = NaviUtils.manhattanDistance(lastLatLng, currLatLng);
                                        execAdd = gap > 0.003;
                                        LogUtils.logDebug("CalWayListAuto execAdd:" + execAdd + ";;; stepsSize:" + stepsSize);
                                    }
                                }
                                // A point matching a way camera is kept even when thinning would
                                // drop it.
                                if (execAdd || isWayCameraContain(firstPoint)) {
                                    //  这里包含途经点
                                    wayMarkers.add(aMap.addMarker(new MarkerOptions()
                                            .icon(wayIcon)
                                            .position(currLatLng)
                                            .title("途经点" + wayIndex)
                                            .snippet("为绕开摄像头添加")));

                                    listWayItem.add(new NaviLatLng(firstPoint.getLatitude(), firstPoint.getLongitude()));
                                }
                                // 跳过下一步
                                stepIndex++;
                            } else {
                                continue;
                            }
                            lastLatLng = currLatLng;
                        }
                    }

                    // Order matters: the range is rebuilt from the new way points, widened against
                    // the route box, then used to load more cameras.
                    wayPoints.clear();
                    wayPoints.addAll(listWayItem);
                    computeCamerasRange();  //更新可视化区域参数
                    expandCamerasRange(); //是否需要扩大范围

                    // 查询可视区域内的摄像头
                    queryCamerasInRange();

                    // A cancel here clears markers and cameras, posts 5 and skips the callback.
                    if (stopped) {
                        clearAvoidMarkers();
                        cameraPositions.clear();
                        Integer value = 5;
                        LiveEventBus.get("cal_route_complete", Integer.class).post(value);
                        return;
                    }


                    if (callback != null)
                        callback.onResult(wayPoints);

                    break;
                }
            } else {
                // A null result posts 2, the same code as a cancel.
                Integer value = 2;
                LiveEventBus.get("cal_route_complete", Integer.class).post(value);
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

        }
    }
}
