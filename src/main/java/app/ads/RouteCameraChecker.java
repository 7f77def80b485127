/*
 * Finds stored camera positions that lie along a navigation route, away from the caller's thread.
 * checkNaviPath hands a CheckPathTask to the shared thread pool. The task fills the shared
 * waypoints list from the route's steps and gets their bounding box from computeCamerasRange. It
 * then loads the cameras inside that box widened by 0.01 degrees and compares every coordinate of
 * every step with every loaded camera. Matches go to the callback as LatLonPoint values; a null
 * path is reported by bus event or handler message instead, and the callback is not called then.
 */
package app.ads;

import android.os.Handler;

import app.data.repo.CameraPositionRepository;
import app.task.ResultCallback;
import app.task.ThreadPool;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.MapMarkerUtil;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.velsario.carlicense.bean.CamerasRangeBean;
import com.velsario.carlicense.database.entity.CameraPosition;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that collects route waypoints and matches route points against stored camera
 * positions. waypoints is cleared at the start of each run, so each run's range covers only its
 * own route.
 */
public class RouteCameraChecker {
    /**
     * Shared instance; its single waypoints list is reused by every task it starts, and each task
     * overwrites it.
     */
    public static final RouteCameraChecker instance = new RouteCameraChecker();
    /**
     * Holds the first coordinate of each non-empty step, plus the last coordinate of the final
     * step when that step has coordinates; computeCamerasRange reads it.
     */
    public List<NaviLatLng> waypoints = new ArrayList<>();

    /**
     * Bounding box of all waypoints. The minimums start at Double.MAX_VALUE and the maximums at 0.
     * With no waypoints, the result is Double.MAX_VALUE for the minimums and 0 for the maximums.
     */
    public CamerasRangeBean computeCamerasRange() {
        List<NaviLatLng> wayList = waypoints;
        int size = wayList.size();
        LogUtils.logDebug("calCamerasRange  wayList.size():" + size);

        double mostMinLat = Double.MAX_VALUE;
        double mostMaxLat = 0d;
        double mostMinLng = Double.MAX_VALUE;
        double mostMaxLng = 0d;
        // Each waypoint can lower a minimum or raise a maximum; for waypoints (30.1, 120.2) and
        // (30.3, 120.0) the box is lat 30.1 to 30.3 and lng 120.0 to 120.2.
        for (int i = 0; i < size; i++) {
            NaviLatLng location = wayList.get(i);
            if (mostMinLat > location.getLatitude()) {
                mostMinLat = location.getLatitude();
            }
            if (mostMaxLat < location.getLatitude()) {
                mostMaxLat = location.getLatitude();
            }
            if (mostMinLng > location.getLongitude()) {
                mostMinLng = location.getLongitude();
            }
            if (mostMaxLng < location.getLongitude()) {
                mostMaxLng = location.getLongitude();
            }
        }
        CamerasRangeBean rangeBean = new CamerasRangeBean();
        rangeBean.setLatMin(mostMinLat);
        rangeBean.setLatMax(mostMaxLat);
        rangeBean.setLngMin(mostMinLng);
        rangeBean.setLngMax(mostMaxLng);
        return rangeBean;
    }

    // 在线程池中匹配导航路线上的测速点
    public void checkNaviPath(AMapNaviPath naviPath, Handler handler, boolean ignoreCancel, boolean planPathFlag, ResultCallback<List<LatLonPoint>> consumer) {
        LogUtils.debug("checkNaviPath() called with: path = [" + naviPath + "], handler = [" + handler + "]");
        ThreadPool.getExecutor().execute(new CheckPathTask(naviPath, planPathFlag, ignoreCancel, handler, consumer));
    }

    /**
     * One run of the camera match; its fields keep the arguments of checkNaviPath, with
     * planPathFlag stored as eventMode and ignoreCancel as errorMode.
     */
    public class CheckPathTask implements Runnable {
        public final AMapNaviPath path;
        public final boolean eventMode;
        public final boolean errorMode;
        public final Handler handler;
        public final ResultCallback callback;

        public CheckPathTask(AMapNaviPath path, boolean planPathFlag, boolean ignoreCancel, Handler handler, ResultCallback consumer) {
            this.path = path;
            this.eventMode = planPathFlag;
            this.errorMode = ignoreCancel;
            this.handler = handler;
            this.callback = consumer;
        }

        @Override
        public void run() {
            AMapNaviPath naviPath = this.path;
            // A null path ends the run with a status and no result: eventMode posts 2 on the
            // cal_route_complete bus, otherwise errorMode sends 400 and the remaining case sends
            // 403, so handler must be non-null whenever eventMode is false.
            if (naviPath == null) {
                if (eventMode) {
                    LiveEventBus.get("cal_route_complete", Integer.class).post(2);
                } else if (errorMode) {
                    handler.sendEmptyMessage(400);
                } else {
                    handler.sendEmptyMessage(403);
                }
                return;
            }
            List<AMapNaviStep> stepList = naviPath.getSteps();
            int stepsSize = stepList.size();
            LogUtils.logDebug("checkNaviPath Task.getExecutor().execute stepsSize:" + stepsSize);
            waypoints.clear();
            // Steps with no coordinates add nothing; three non-empty steps give four waypoints,
            // the three step starts and the end of the last step.
            for (int i = 0; i < stepsSize; i++) {
                AMapNaviStep step = stepList.get(i);
                List<NaviLatLng> links = step.getCoords();
                int linkSize = links.size();
                if (linkSize > 0) {
                    waypoints.add(links.get(0));
                    if (i == (stepsSize - 1)) {
                        waypoints.add(links.get(linkSize - 1));
                    }
                }
            }

            CamerasRangeBean rangeBean = computeCamerasRange();
            double minLat = rangeBean.getLatMin();
            double minLng = rangeBean.getLngMin();
            double maxLat = rangeBean.getLatMax();
            double maxLng = rangeBean.getLngMax();
            // The 0.01-degree margin widens the box on every side, because the box is built only
            // from step starts and the route end, and coordinates inside a step can lie outside
            // it; cameras just beyond the outermost waypoints are also loaded.
            double expand = 0.01d;
            // 获取线路上所有测速点
            List<CameraPosition> camerasList = CameraPositionRepository.getTagDataList2(minLat - expand, minLng - expand, maxLat + expand, maxLng + expand, MapMarkerUtil.getTagTypes());
            int camerasSize = camerasList.size();
            LogUtils.logDebug("CameraPosition camerasList camerasSize:" + camerasSize);

            List<LatLonPoint> points = new ArrayList<>();

            // Compares every coordinate of every step with every loaded camera, so the cost grows
            // as coordinates times cameras; a camera close to several coordinates is added once
            // for each of them.
            for (int i = 0; i < stepsSize; i++) {
                AMapNaviStep step = stepList.get(i);
                List<NaviLatLng> links = step.getCoords();
                int linkSize = links.size();
                for (int j = 0; j < linkSize; j++) { // 遍历所有链接点
                    NaviLatLng link = links.get(j);
                    // 给导航路径上的链接点和所有预警点匹配
                    for (int k = 0; k < camerasSize; k++) {
                        CameraPosition camera = camerasList.get(k);
                        // Closeness is the sum of the absolute lat and lng differences. For
                        // example, (30.0000, 120.0000) against (30.0004, 120.0005) gives 0.0009,
                        // which is under 0.001 and is matched and logged.
                        double absDiffer = Math.abs(((link.getLatitude()) - camera.getLat())) + Math.abs((link.getLongitude() - camera.getLng()));
                        // Written as !(absDiffer >= 0.001), so a sum of exactly 0.001 is not
                        // matched.
                        if (!(absDiffer >= 0.001)) {
                            points.add(new LatLonPoint(camera.getLat(), camera.getLng()));
                        }
                        // Repeats the match test so the log text is only built when
                        // LogUtils.enabled is set.
                        if (LogUtils.enabled && !(absDiffer >= 0.001)) {
                            StringBuilder builder = new StringBuilder();
                            builder.append("absDiffer:").append(absDiffer)
                                    .append(";   \"lat\": ").append(CommonUtils.roundDouble(link.getLatitude(), 7))
                                    .append(", \"lng\": ").append(CommonUtils.roundDouble(link.getLongitude(), 7))
                                    .append(",   name:").append(camera.getImageUrl());
                            LogUtils.logDebug(builder.toString());
                        }
                    }
                }
            }
            // With a null callback the result is dropped; points is empty when no camera was close
            // to any coordinate.
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(points);
            }
        }
    }
}
