/*
 * Keeps the user's routes in step between the local store and the server. For upload,
 * syncCloudRoutes, called directly or through postSyncDelayed on the main-thread handler, loads
 * local routes, and UploadRoutesTask posts each one with its points from a pool thread; a success
 * reply marks the route state 1 and saves it. For download, requestServerRoutesForce finds the
 * newest local state-1 route and sends its time to the server, and TrafficRoutesCallback stores
 * the returned routes locally with state 1. Both are skipped for users with no VIP time left,
 * except a download with matchVip set.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import app.data.repo.MyLocationRepository;
import app.data.repo.RoutePathRepository;
import app.net.ApiClient;
import app.net.ListResponseCallback;
import app.net.SingleResponseCallback;
import app.task.ResultCallback;
import app.task.ThreadPool;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velsario.carlicense.bean.BasicDataBean;
import com.velsario.carlicense.bean.RouteExtendBean;
import com.velsario.carlicense.bean.TrafficRoutesBean;
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

public class RouteSyncManager {
    public static final RouteSyncManager instance = new RouteSyncManager();
    /**
     * Main-looper handler used by postSyncDelayed, so SyncTask starts on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    // 上传路线到云端
    public void insertUserRoute(RoutePath route, int forceFlag) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("content", route);
        jsonObj.put("userId", UserManager.getInstance().getUserId());
        jsonObj.put("userAutoId", UserManager.getInstance().getId());
        jsonObj.put("type", forceFlag);
        LogUtils.error("Dana", "insertUserRoute = " + jsonObj.toJSONString());
        ApiClient.post("jingche/routes_of_user_insert", jsonObj, new InsertRouteCallback(this));
    }

    /**
     * 请求云端路线 download server routes
     *
     * @param fromUserBtn 是否是用户操作请求，是则给出下载结果提示，否静默下载
     */
    public void requestServerRoutes(boolean fromUserBtn, ResultCallback callback) {
        // A plain request keeps the VIP check, since matchVip is passed as false.
        requestServerRoutesForce(fromUserBtn, false, callback);
    }

    /**
     * matchVip true skips the VIP check so the download runs for any user; with no VIP time and
     * matchVip false, callback gets null and nothing is fetched.
     */
    public void requestServerRoutesForce(boolean fromUserBtn, boolean matchVip, ResultCallback callback) {
        // 非会员返回
        LogUtils.debug("reqServerRoutesDl() called fetchVipLeftMillis():" + UserManager.getInstance().fetchVipLeftMillis());
        if (UserManager.getInstance().fetchVipLeftMillis() <= 0 && !matchVip) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        String userId = (UserManager.getInstance().getUserId());
        // The newest local route with state 1 sets the point from which the download starts.
        RoutePathRepository.loadMaxMillisByType(userId, 1, new MaxMillisCallback(this, callback, fromUserBtn));
    }

    /**
     * Posts a new SyncTask to the main handler after delay milliseconds; each call queues its own
     * task.
     */
    public void postSyncDelayed(long delay) {
        handler.postDelayed(new SyncTask(), delay);
    }

    /**
     * Returns without work when no VIP time is left; otherwise the loaded list goes to
     * UploadRoutesCallback.
     */
    public void syncCloudRoutes() {
        if (UserManager.getInstance().fetchVipLeftMillis() <= 0) {
            return;
        }
        RoutePathRepository.loadRouteList(UserManager.getInstance().getUserId(), 0, new UploadRoutesCallback(this));
    }

    /**
     * 历史路线下载
     *
     * @param fromUserBtn 是否是用户操作请求，是则给出下载结果提示，否静默下载
     */
    public void fetchRoutesByMillis(long lastMillis, boolean fromUserBtn) {
        ArrayMap<Object, Object> param = new ArrayMap<>();
        param.put("userId", UserManager.getInstance().getUserId());
        param.put("userAutoId", UserManager.getInstance().getId());
        param.put("type", "1");
        // 云端最新路线创建的时间
        param.put("millis", String.valueOf(lastMillis));
        // fromUserBtn travels to TrafficRoutesCallback, which uses it only to decide on the toast.
        ApiClient.post("jingche/routes_of_user_select", param, new TrafficRoutesCallback(fromUserBtn));
    }

    /**
     * Receives the newest local state-1 route, or null when there is none, and starts the download
     * from that route's time.
     */
    public class MaxMillisCallback implements ResultCallback<RoutePath> {
        public final ResultCallback callback;
        /**
         * Holds fromUserBtn and passes it on to fetchRoutesByMillis.
         */
        public final boolean forceFetch;

        public MaxMillisCallback(RouteSyncManager routeSyncManager, ResultCallback callback, boolean forceFetch) {
            this.callback = callback;
            this.forceFetch = forceFetch;
        }

        @Override
        public void onResult(RoutePath bean) {
            // The caller's callback gets the route before the download is started, and the
            // download runs whether or not a callback was given.
            if (callback != null) {
                callback.onResult(bean);
            }
            LogUtils.logDebug("RouteBeanDaoUtil getMaxMillis bean: " + bean);
            // With no local route the time stays 0, so 0 is sent as millis.
            long millis = 0;
            if (bean != null) {
                millis = bean.getTimeMillis();
            }
            // 历史路线下载
            fetchRoutesByMillis(millis, forceFetch);
        }
    }

    /**
     * Saves each downloaded route and its points locally, then stores and publishes how many of
     * them were paid routes.
     */
    public class TrafficRoutesCallback extends ListResponseCallback<TrafficRoutesBean> {
        /**
         * Set from fromUserBtn; only decides whether a toast may follow the save.
         */
        public final boolean showSyncTip;

        public TrafficRoutesCallback(boolean fromUserBtn) {
            showSyncTip = fromUserBtn;
        }

        @Override
        public void onListResponse(BaseResponse<List<TrafficRoutesBean>> response) {
            // Anything other than getCode() == 0 is ignored. A null or empty list returns before the pay
            // count is written, so the stored count keeps its old value.
            if (response.getCode() != 0) {
                return;
            }
            // 云端数据保存到本地
            if (response.getData() == null) {
                return;
            }
            int size = response.getData().size();
            if (size <= 0) {
                return;
            }
            // payCount counts routes with getAdminUts() > 0; newRouteDl becomes true once any such
            // route has type 9.
            int payCount = 0;
            boolean newRouteDl = false;
            for (int i = 0; i < size; i++) {
                TrafficRoutesBean backRoute = response.getData().get(i);
                backRoute.getId();
                RoutePath route = backRoute.getRoute();
                // 保存到本地
                if (route == null) {
                    continue;
                }
                // State 1 and the server's create time let this route be found by the next
                // loadMaxMillisByType lookup, so the next download starts from the newest stored
                // create time.
                route.setState(1);
                route.setTimeMillis(backRoute.getCreateTime());
                route.setPathId(0);
                // Routes with getAdminUts() > 0 get times 6 and an ext JSON with pay 1; the rest
                // take times from orderNum, with null turned into 0.
                if (backRoute.getAdminUts() > 0) {
                    route.setTimes(6);
                    RouteExtendBean extendBean = new RouteExtendBean();
                    extendBean.setPay(1);
                    route.setExt(JSON.toJSONString(extendBean));
                    payCount++;
                    if (!newRouteDl && backRoute.getType() == 9) {
                        newRouteDl = true;
                    }
                } else {
                    Integer orderNum = backRoute.getOrderNum();
                    if (orderNum == null || orderNum == 0) {
                        orderNum = 0;
                    }
                    route.setTimes(orderNum);
                }
                // The route is inserted before its points. The points are read again from
                // backRoute.getRoute().
                RoutePathRepository.insertRoute(route);
                // Each route's points are gathered into one list and stored with a single
                // insertLocations call, after their location ids are set to 0.
                ArrayList<MyLocation> pointList = new ArrayList();
                int pointSize = backRoute.getRoute().getPoints().size();
                for (int j = 0; j < pointSize; j++) {
                    MyLocation point = backRoute.getRoute().getPoints().get(j);
                    point.setLocationId(0);
                    pointList.add(point);
                }
                MyLocationRepository.insertLocations(pointList);
            }
            // Written and posted on pay_route_dl_count only after the whole list is processed; for
            // three routes of which two have getAdminUts() > 0, 2 is written.
            PrefsUtil.putInt("count_pay_route_dl", payCount);
            BasicDataBean payCountDataBean = new BasicDataBean();
            payCountDataBean.setCount(payCount);
            payCountDataBean.setState(newRouteDl);
            LiveEventBus.get("pay_route_dl_count", BasicDataBean.class).post(payCountDataBean);

            // Silent downloads stop here. A user-requested one shows a toast only while
            // syncCloudDataFlag is true and then clears the flag, so the toast appears once until
            // the flag is set again; users with VIP time get the long toast with a prefix.
            if (!showSyncTip) {
                return;
            }
            if (PrefsUtil.getBoolean("syncCloudDataFlag", false)) {
                String toastStr = "云端历史路线已同步";
                if (UserManager.getInstance().fetchVipLeftMillis() > 0) {
                    toastStr = ("您是VIP，" + toastStr);
                    ToastUtils.showStyledLongToast(toastStr);
                } else {
                    ToastUtils.showStyledShortToast(toastStr);
                }
                PrefsUtil.putBoolean("syncCloudDataFlag", false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Reply handler for insertUserRoute; onResponse2 does nothing with any reply.
     */
    public class InsertRouteCallback extends SingleResponseCallback<String> {
        public InsertRouteCallback(RouteSyncManager routeSyncManager) {
        }

        @Override
        public void onResponse2(BaseResponse<String> baseResponse) {
        }
    }

    /**
     * Moves the batch upload off the calling thread by handing the loaded list to UploadRoutesTask
     * on the thread pool.
     */
    public class UploadRoutesCallback implements ResultCallback<List<RoutePath>> {
        public UploadRoutesCallback(RouteSyncManager routeSyncManager) {
        }

        @Override
        public void onResult(List<RoutePath> bean) {
            // 线程池 批量上传本地路线
            ThreadPool.getExecutor().execute(this.new UploadRoutesTask(this, bean));
        }

        public class UploadRoutesTask implements Runnable {
            public final List routes;

            public UploadRoutesTask(UploadRoutesCallback uploadRoutesCallback, List list) {
                this.routes = list;
            }

            @Override
            public void run() {
                // A null list does nothing. Each route is completed with its points from local
                // storage and posted on its own, so n routes make n requests, each with its own
                // UploadRouteCallback.
                if (routes != null) {
                    int size = routes.size();
                    for (int i = 0; i < size; i++) {
                        RoutePath route = (RoutePath) routes.get(i);
                        List<MyLocation> points = MyLocationRepository.getDataList3(route.getRouteId());
                        // The points are set on the route object so they are sent inside content.
                        route.setPoints(points);
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("content", route);
                        jsonObj.put("userId", UserManager.getInstance().getUserId());
                        jsonObj.put("userAutoId", UserManager.getInstance().getId());
                        jsonObj.put("deviceId", CommonUtils.getDeviceIdentity());
                        jsonObj.put("type", 1);
                        ApiClient.post("jingche/routes_of_user_insert", jsonObj, new UploadRouteCallback(route));
                    }
                }
            }

            /**
             * Keeps the route that was sent so its reply updates that same object.
             */
            public class UploadRouteCallback extends SingleResponseCallback<BasicDataBean> {
                public final RoutePath route;

                public UploadRouteCallback(RoutePath route) {
                    this.route = route;
                }

                @Override
                public void onResponse2(BaseResponse<BasicDataBean> baseResponse) {
                    // Only getCode() == 0 updates the local route. timeMillis only moves forward: with a
                    // local 1000, a server 1500 gives 1500, while a server 900 keeps 1000.
                    if (baseResponse.getCode() == 0) {
                        route.setState(1);
                        if (baseResponse.getMillis() > route.getTimeMillis()) {
                            route.setTimeMillis(baseResponse.getMillis());
                        }
                        LogUtils.logDebug("routes_of_user_insert response.getMillis():" + baseResponse.getMillis() + "; millis: " + route.getTimeMillis());
                        // 更新本地数据库
                        LogUtils.logDebug("after upload route server, update local sqlite: " + route);
                        // Saves the new state and time to local storage.
                        RoutePathRepository.updateRoute(route);
                    }
                }
            }
        }
    }

    /**
     * Runnable queued by postSyncDelayed; runs syncCloudRoutes on the main thread.
     */
    public class SyncTask implements Runnable {
        @Override
        public void run() {
            syncCloudRoutes();
        }
    }
}
