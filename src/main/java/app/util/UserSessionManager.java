/*
 * Tracks a pending flag derived from login state and uploads one locally stored route under a
 * chosen user id. uploadRoutes asks RoutePathRepository for a route keyed to the logged-in user.
 * The RouteUploadTask callback then attaches that route's stored locations, stamps them and the
 * route with the target user id, and posts everything with an encrypted secret. On a zero response
 * code, the nested result callback marks the route as state 1, may adopt the server's millis, and
 * saves it back.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.utils.SecurityUtil;

import java.util.Iterator;
import java.util.List;

import app.task.ResultCallback;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.data.repo.MyLocationRepository;
import app.data.repo.RoutePathRepository;
import user.UserManager;

public class UserSessionManager {

    public static UserSessionManager instance;
    public boolean pending = false;

    /**
     * Each call builds a fresh instance. Before replacing the old one, it sets that instance's
     * pending flag from isLoggedOut, so the returned object always starts with pending false.
     */
    public static UserSessionManager getInstance() {
        if(null != instance) {
            instance.setPending(instance.isLoggedOut());
        }
        instance = new UserSessionManager();
        return instance;
    }

    /**
     * Returns false whenever a user account exists. With no account, the loop meets the single
     * empty-string entry and returns true, so the result is true exactly when no account is
     * stored.
     */
    public final boolean isLoggedOut() {
        UserAccount user = UserManager.getUserAccount();
        String[] inspectUserSessionIds = new String[]{
                ""};
        if (user != null) {
            user.getUserId();
            return false;
        }

        for (String qq : inspectUserSessionIds) {
            if (qq.equals("")) {
                return true;
            }
        }
        return false;
    }

    public boolean isAdmin() {
        UserAccount user = UserManager.getUserAccount();
        if (user != null) {
            final String userId = user.getUserId();
            // Only an account whose userId equals this fixed literal counts as admin; no account
            // gives false.
            return "12345678".equals(userId);
        }
        return false;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(final boolean pending) {
        this.pending = pending;
    }

    public void uploadRoutes(final String userId) {
        // getUserAccount() must not be null here. The route lookup uses the logged-in user's id,
        // while the callback carries the target userId that gets written into the upload.
        final String loggedInUserId = UserManager.getUserAccount().getUserId();
        RoutePathRepository.loadMaxMillis(loggedInUserId,
                new RouteUploadTask(userId));
    }

    public class RouteUploadTask implements ResultCallback<RoutePath> {

        public final String userId;

        public RouteUploadTask(final String userId) {
            this.userId = userId;
        }

        /**
         * Every stored location of the route gets this userId, then the route is posted with them.
         */
        public void upload(RoutePath routePath) {
            List<MyLocation> locations = MyLocationRepository.getDataList3(routePath.getRouteId());
            Iterator<MyLocation> iterator = locations.iterator();
            while (iterator.hasNext()) {
                MyLocation item = iterator.next();
                item.setUserId(this.userId);
            }
            {
                routePath.setPoints(locations);
                JSONObject param = new JSONObject();
                param.put("adminAutoId", UserManager.getUserAccount().getId());
                final String loggedInUserId = UserManager.getUserAccount().getUserId();
                // The plain text is the logged-in id, an underscore and the current millis, so the
                // encrypted secret changes on each call.
                param.put("secret", SecurityUtil.getInstance().encrypt(loggedInUserId +"_"+ System.currentTimeMillis()));
                routePath.setUserId(userId);
                param.put("content", routePath);
                param.put("userId", userId);
                param.put("type",9);
                ApiClient.post("jingche/routes_of_admin_insert", param, new RouteUploadResultCallback(routePath));
            }

        }

        @Override
        public void onResult(final RoutePath routePath) {
            upload(routePath);
        }

        public class RouteUploadResultCallback extends SingleResponseCallback {

            public final RoutePath route;

            public RouteUploadResultCallback(final RoutePath route) {
                this.route = route;
            }

            @Override
            public void onResponse2(final BaseResponse response) {

                // Any nonzero code counts as failure: the message is shown and the local route is
                // left unchanged, keeping its old state.
                if (response.getCode() != 0) {
                    ToastUtils.showLongToast(response.getMessage());
                } else {
                    route.setState(1);
                    // If the server time is not later than the stored one (for example, server
                    // 1000 against local 1000), the route keeps its millis. Otherwise it takes the
                    // server value, and either way updateRoute then saves it with state 1.
                    if(response.getMillis() <= route.getTimeMillis()){
                        // 不回写
                        LogUtils.logDebug("routes_of_user_insert response.getMillis():" + response.getMillis() + "; millis: "
                                + route.getTimeMillis());
                        ToastUtils.showLongToast("路线成功上传");
                    } else {
                        // 回写
                        route.setTimeMillis(response.getMillis());
                    }
                    RoutePathRepository.updateRoute(route);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast(BaseApplication.getInstance().getString(R.string.error_net_work_error));
            }
        }
    }
}
