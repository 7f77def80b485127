/*
 * Manages stored route records for a user through the Room routePath DAO. Mutations are wrapped in
 * Runnables and run on ThreadPool's executor, with nothing returned to the caller. They cover
 * insert, update of counters and timestamp, full update, user id update and delete. Queries build
 * AsyncTask subclasses that carry the ResultCallback, and each compute() makes a single DAO call.
 * Those calls fetch all of a user's routes, routes filtered by user and state, one route by id, or
 * the row picked by one of two getMaxMillis overloads. No state is kept between calls.
 */
package app.data.repo;

import android.text.TextUtils;

import app.task.AsyncTask;
import app.task.ResultCallback;
import app.task.ThreadPool;
import app.util.LogUtils;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.database.AppRoomDatabase;
import com.velsario.carlicense.database.entity.RoutePath;

import java.util.List;

/**
 * DAO 使用工具类，使用异步方式操作
 */

public class RoutePathRepository {

    /**
     * 异步操作
     */
    public static void insertRoute(RoutePath bean) {
        // This returns immediately; both the existence check and the insert happen later on the
        // pool thread.
        InsertRouteTask runnable = new InsertRouteTask(bean);
        ThreadPool.getExecutor().execute(runnable);
    }

    /**
     * 异步操作
     */
    public static void updateRouteData(int collect, int times, String routeId) {
        // The timestamp is not taken here but when the task runs on the pool thread.
        UpdateRouteDataTask runnable = new UpdateRouteDataTask(collect, times, routeId);
        ThreadPool.getExecutor().execute(runnable);
    }

    /**
     * 异步操作
     */
    public static void updateRoute(RoutePath bean) {
        UpdateRouteTask runnable = new UpdateRouteTask(bean);
        ThreadPool.getExecutor().execute(runnable);
    }

    /**
     * 异步操作
     */
    public static void updateUserId(String userId) {
        UpdateUserIdTask runnable = new UpdateUserIdTask(userId);
        ThreadPool.getExecutor().execute(runnable);
    }

    /**
     * 异步操作
     */
    public static void deleteRoute(RoutePath bean) {
        // Neither success nor the number of deleted rows reaches the caller.
        DeleteRouteTask runnable = new DeleteRouteTask(bean);
        ThreadPool.getExecutor().execute(runnable);
    }

    /**
     * 异步操作
     */
    public static void loadAll(String userId, final ResultCallback callback) {
        new AllRoutesTask(callback, userId).execute();
    }

    /**
     * 异步操作
     */
    public static void loadMaxMillis(String userId, final ResultCallback callback) {
        // Yields a RoutePath row looked up by user id, not a bare number.
        new MaxMillisByKeyTask(callback, userId).execute();
    }

    /**
     * 异步操作
     */
    public static void loadRoute(String routeId, final ResultCallback callback) {
        // The result is the single RoutePath that getData returns for this route id.
        new RouteByKeyTask(callback, routeId).execute();
    }

    /**
     * 异步操作
     */
    public static void loadRouteList(String userId, int state, final ResultCallback callback) {
        new RouteListTask(callback, userId, state).execute();
    }

    /**
     * 异步操作
     */
    public static void loadMaxMillisByType(String userId, int state, final ResultCallback callback) {
        // Same kind of lookup as loadMaxMillis, but chosen by user and route state instead of user
        // alone.
        new MaxMillisByTypeTask(callback, userId, state).execute();
    }

    /**
     * The insert is skipped when the bean is null, its route id is empty, or getData already finds
     * a row for that route id. A second insertRoute for a route id that is already stored
     * therefore does nothing.
     */
    public static class InsertRouteTask implements Runnable {
        public final RoutePath routeBean;

        public InsertRouteTask(RoutePath bean) {
            routeBean = bean;
        }

        @Override
        public void run() {
            if (routeBean != null && !TextUtils.isEmpty(routeBean.getRouteId()) && AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().getData(routeBean .routeId) ==null){
                // insert returns the new row ids; only the first one is logged, and only when
                // logging is on.
                long[] ids = AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().insert(routeBean);
                if (LogUtils.enabled) {
                    LogUtils.debug("RouteBeanDaoUtil insert() called with: bean = [" + routeBean + "] ids:" + (ids.length > 0 ? ids[0] : ids));
                }
            }
        }

    }

    /**
     * The three values are fixed at construction; only the timestamp is produced when run
     * executes.
     */
    public static class UpdateRouteDataTask implements Runnable {
        public final int collect;
        public final int times;
        public final String routeId;

        public UpdateRouteDataTask(int collect, int times, String routeId) {
            this.collect = collect;
            this.times = times;
            this.routeId = routeId;
        }

        @Override
        public void run() {
            // upNum holds the count that updateData returns. System.currentTimeMillis() is read at
            // this point, at run time, and passed as the fourth argument.
            int upNum = AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().updateData(collect, times, routeId, System.currentTimeMillis());
            LogUtils.error("Robin", "i = " + upNum);
        }

    }

    public static class UpdateRouteTask implements Runnable {
        public final RoutePath bean;

        public UpdateRouteTask(RoutePath bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().update(bean);
        }

    }

    public static class UpdateUserIdTask implements Runnable {
        public final String userId;

        public UpdateUserIdTask(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            // Only the id is passed; which rows get it is up to the DAO query.
            AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().updateUserId(userId);
        }

    }

    public static class DeleteRouteTask implements Runnable {
        public final RoutePath bean;

        public DeleteRouteTask(RoutePath bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().delete(bean);
        }

    }

    public static class AllRoutesTask extends AsyncTask<List<RoutePath>> {
        public final String userId;

        public AllRoutesTask(final ResultCallback callback, String userId) {
            super(callback);
            this.userId = userId;
        }

        @Override
        public List<RoutePath> compute() {
            // Returns getAll's list for this user; any filtering beyond the user id is done in the
            // DAO.
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().getAll(userId);
        }
    }

    /**
     * Filters routes by user and route state through getListLocal.
     */
    public static class RouteListTask extends AsyncTask<List<RoutePath>> {
        public final String userId;
        public final int state;

        public RouteListTask(final ResultCallback callback, String userId, int state) {
            super(callback);
            this.userId = userId;
            this.state = state;
        }

        @Override
        public List<RoutePath> compute() {
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().getListLocal(userId, state);
        }
    }

    public static class RouteByKeyTask extends AsyncTask<RoutePath> {
        /**
         * Holds the route id passed to the constructor, under the name key.
         */
        public final String key;

        public RouteByKeyTask(final ResultCallback callback, String routeId) {
            super(callback);
            key = routeId;
        }

        @Override
        public RoutePath compute() {
            // This is the same getData lookup InsertRouteTask uses to decide whether a route
            // already exists.
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().getData(key);
        }
    }

    /**
     * Uses the one-argument getMaxMillis, keyed by user id. MaxMillisByTypeTask uses the overload
     * taking user id and route state.
     */
    public static class MaxMillisByKeyTask extends AsyncTask<RoutePath> {
        public final String userId;

        public MaxMillisByKeyTask(final ResultCallback callback, String userId) {
            super(callback);
            this.userId = userId;
        }

        @Override
        public RoutePath compute() {
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().getMaxMillis(userId);
        }
    }

    public static class MaxMillisByTypeTask extends AsyncTask<RoutePath> {
        public final String userId;
        public final int state;

        public MaxMillisByTypeTask(final ResultCallback callback, String userId, int state) {
            super(callback);
            this.userId = userId;
            this.state = state;
        }

        @Override
        public RoutePath compute() {
            // Both the user id and the state go to the two-argument overload, and the single
            // RoutePath it returns is the task's result.
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).routePathDao().getMaxMillis(userId, state);
        }
    }
}
