/*
 * Checks off the calling thread whether a navigation path passes within 0.0014 degrees (Manhattan)
 * of a stored camera. checkNaviPath2 queues a CheckPathTask on ThreadPool; the task gathers step
 * points into wayPoints, boxes them with computeRange, loads cameras in that box padded by 0.01
 * degrees, then scans every path point against every camera. A hit or a null path is reported as
 * event 2 when navigating, else as handler message 400 or 403; no hit sends 200 unless navigating.
 * wayPoints is one list on the object, reused by every task it runs.
 */
package app.navigation.util;

import android.os.Handler;

import app.task.ThreadPool;
import app.data.repo.CameraPositionRepository;
import app.util.LogUtils;
import app.util.MapMarkerUtil;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.velsario.carlicense.bean.CamerasRangeBean;
import com.velsario.carlicense.database.entity.CameraPosition;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算是否需要重算路线 避免摄像头
 */
public class NaviPathChecker {

    /**
     * Step points used for the range query. Every CheckPathTask clears and refills this list.
     */
    public List<NaviLatLng> wayPoints = new ArrayList<>();
    /**
     * Shared checker whose wayPoints list every task of it reuses.
     */
    public static final NaviPathChecker instance = new NaviPathChecker();

    /**
     * Bounding box of wayPoints, skipping null entries. The minima start from Double.MAX_VALUE and
     * the maxima from 0.
     */
    public CamerasRangeBean computeRange() {
        CamerasRangeBean camerasRange = new CamerasRangeBean();
        int size = wayPoints.size();
        LogUtils.logDebug("calCamerasRange  wayList.size():" + size);
        double latMin = Double.MAX_VALUE;
        double lngMin = Double.MAX_VALUE;
        double latMax = 0;
        double lngMax = 0;
        for (int i = 0; i < size; i++) {
            NaviLatLng point = wayPoints.get(i);
            if (point != null) {
                if (latMin > point.getLatitude()) {
                    latMin = point.getLatitude();
                }
                if (latMax < point.getLatitude()) {
                    latMax = point.getLatitude();
                }

                if (lngMin > point.getLongitude()) {
                    lngMin = point.getLongitude();
                }

                if (lngMax < point.getLongitude()) {
                    lngMax = point.getLongitude();
                }
            }
        }
        // With no usable points the box comes out inverted, latMin Double.MAX_VALUE above latMax
        // 0.
        camerasRange.setLatMin(latMin);
        camerasRange.setLatMax(latMax);
        camerasRange.setLngMin(lngMin);
        camerasRange.setLngMax(lngMax);

        return camerasRange;
    }

    /**
     * Returns at once; the result arrives later through the event or the handler, sent from a pool
     * thread.
     */
    public void checkNaviPath2(AMapNaviPath path, Handler handler, boolean isAutoRoute, boolean isNav) {
        LogUtils.debug("checkNaviPath() called with: path = [" + path + "], handler = [" + handler + "]");
        ThreadPool.getExecutor().execute(new CheckPathTask(path, isNav, isAutoRoute, handler));
    }

    public class CheckPathTask implements Runnable {
        public final AMapNaviPath path;
        public final boolean isNav;
        public final boolean isAutoRoute;
        public final Handler handler;

        public CheckPathTask(AMapNaviPath path, boolean isNav, boolean isAutoRoute, Handler handler) {
            this.path = path;
            this.isNav = isNav;
            this.isAutoRoute = isAutoRoute;
            this.handler = handler;
        }

        @Override
        public void run() {
            boolean isNeedRouting = false;
            // A null path is reported exactly like a camera hit; outside navigation the handler is
            // used, so it must not be null then.
            if (path == null) {
                if (isNav) {
                    Integer value = 2;
                    LiveEventBus.get("cal_route_complete", Integer.class).post(value);
                } else if (isAutoRoute) {
                    handler.sendEmptyMessage(400);
                } else {
                    handler.sendEmptyMessage(403);
                }
                return;
            }

            List<AMapNaviStep> steps = path.getSteps();
            int stepsSize = steps.size();


            LogUtils.logDebug("checkNaviPath Task.getExecutor().execute stepsSize:" + stepsSize);
            List<NaviLatLng> coords;
            // Cleared before refilling because the list lives on the shared checker, not on the
            // task.
            wayPoints.clear();

            for (int stepIndex = 0; stepIndex < stepsSize; stepIndex++) {
                if (steps.get(stepIndex) != null) {
                    coords = steps.get(stepIndex).getCoords();
                    int size = coords.size();
                    if (size > 0) {

                        try {
                            // Only the first point of each step, plus the last point of the final
                            // step, feed the range, so points inside a step may lie outside the
                            // box; the 0.01 padding below widens it.
                            wayPoints.add(coords.get(0));
                            //如果是最后一个点，则添加第size-1个点；
                            if (stepIndex == stepsSize - 1) {
                                wayPoints.add(coords.get(size - 1));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            CamerasRangeBean range = computeRange();
            double minDiffer = 360.0;
            CameraPosition cameraPositionNearest = null;
            NaviLatLng pointNearest = null;


            double latMin = range.getLatMin();
            double lngMin = range.getLngMin();
            double latMax = range.getLatMax();
            double lngMax = range.getLngMax();
            // Example: a box from 39.90 to 39.95 latitude queries 39.89 to 39.96; the repository
            // returns the list directly on this pool thread.
            List<CameraPosition> camerasList = CameraPositionRepository.getDataList2(latMin - 0.01, lngMin - 0.01, latMax + 0.01, lngMax + 0.01, MapMarkerUtil.getCameraFilter());
            int camerasSize = camerasList.size();
            LogUtils.logDebug("CameraPosition camerasList camerasSize:" + camerasSize);
            for (int i = 0; i < stepsSize; i++) {
                List<NaviLatLng> pointsList = steps.get(i).getCoords();
                int pointsListSize = pointsList.size();
                for (int j = 0; j < pointsListSize; j++) {
                    NaviLatLng entry = pointsList.get(j);
                    for (int itemCameraIndex = 0; itemCameraIndex < camerasSize; itemCameraIndex++) {
                        CameraPosition itemCamera = camerasList.get(itemCameraIndex);
                        double latDiff = entry.getLatitude() - itemCamera.getLat();
                        double lngDiff = entry.getLongitude() - itemCamera.getLng();
                        double absDiffer = (Math.abs(latDiff) + Math.abs(lngDiff));
                        if (minDiffer > absDiffer) {
                            minDiffer = absDiffer;
                            cameraPositionNearest = itemCamera;
                            pointNearest = entry;
                            // Any pair below 0.0014 ends the scan, because an earlier smaller
                            // minimum would already have ended it; the two outer breaks carry the
                            // stop out of all loops.
                            if (minDiffer < 0.0014) {
                                isNeedRouting = true;
                                break;
                            }
                        }
                    }

                    if (isNeedRouting) {
                        break;
                    }
                }

                if (isNeedRouting) {
                    break;
                }
            }

            if (LogUtils.enabled)
                LogUtils.logDebug("遍历完成  minDiffer：" + minDiffer + "; cameraNearest:" + cameraPositionNearest + "; pointNearest:" + NaviUtils.formatLatLng(pointNearest));

            // A hit posts 2 on the event when navigating, otherwise sends 400 for automatic
            // routing or 403.
            if (isNeedRouting) {
                if (isNav) {
                    Integer value = 2;
                    LiveEventBus.get("cal_route_complete", Integer.class).post(value);
                } else if (isAutoRoute) {
                    handler.sendEmptyMessage(400);
                } else {
                    handler.sendEmptyMessage(403);
                }
            } else {
                // With no hit, navigation gets no signal at all; other callers get 200.
                if (!isNav) {
                    handler.sendEmptyMessage(200);
                }
            }
        }
    }

}
