/*
 * Stores and queries recorded locations, grouped by route id, through the Room myLocation DAO.
 * Writes (single insert, update, bulk insert, delete and user id update) are wrapped in Runnables
 * and handed to ThreadPool's executor. Callers of those writes get no result and no completion
 * signal. Reads that take a ResultCallback build an AsyncTask whose compute() makes one DAO call,
 * while getDataList3 runs the route query on the calling thread. Every task looks the database up
 * anew and keeps only its constructor arguments, so nothing is shared between calls.
 */
package app.data.repo;

import android.text.TextUtils;

import app.task.AsyncTask;
import app.task.ResultCallback;
import app.task.ThreadPool;
import app.util.LogUtils;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.database.AppRoomDatabase;
import com.velsario.carlicense.database.entity.MyLocation;

import java.util.List;

public class MyLocationRepository {
    /**
     * 异步操作
     */
    public static void insertLocation(MyLocation bean) {
        InsertLocationTask task = new InsertLocationTask(bean);
        // This returns at once and the insert happens later on a pool thread, so a read issued
        // right after may not see the row yet.
        ThreadPool.getExecutor().execute(task);
    }

    /**
     * 异步操作
     */
    public static void updateLocation(MyLocation bean) {
        UpdateLocationTask task = new UpdateLocationTask(bean);
        // The caller keeps no handle to the task, so there is no way to wait for or cancel the
        // update.
        ThreadPool.getExecutor().execute(task);
    }

    /**
     * 异步操作
     */
    public static void insertLocations(List<MyLocation> beans) {
        InsertLocationsTask task = new InsertLocationsTask(beans);
        ThreadPool.getExecutor().execute(task);
    }

    /**
     * 异步操作
     */
    public static void deleteLocation(MyLocation bean) {
        DeleteLocationTask task = new DeleteLocationTask(bean);
        ThreadPool.getExecutor().execute(task);
    }

    /**
     * 异步操作
     */
    public static void updateUserId(String userId) {
        UpdateUserIdTask task = new UpdateUserIdTask(userId);
        ThreadPool.getExecutor().execute(task);
    }

    /**
     * 异步操作
     */
    public static void loadDataList(String routeId, final ResultCallback callback) {
        new LocationListTask(callback, routeId).execute();
    }

    /**
     * This is a plain alias: both names run LocationListTask with the same route id.
     */
    public static void loadByRouteId(String routeId, final ResultCallback callback) {
        loadDataList(routeId, callback);
    }

    /**
     * 同步操作
     */
    public static List<MyLocation> getDataList3(String routeId) {
        // Runs the same query as LocationListTask.compute, but blocks the caller until it returns.
        return AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().getDataList(routeId);
    }

    /**
     * 异步操作
     */
    public static void loadMyPoiList(String routeId, final ResultCallback callback) {
        new MyPoiListTask(callback, routeId).execute();
    }

    /**
     * 异步操作
     */
    public static void loadOneLocation(String pointId, String routeId, final ResultCallback callback) {
        new OneLocationTask(callback, pointId, routeId).execute();
    }

    public static class LocationListTask extends AsyncTask<List<MyLocation>> {
        public final String routeId;

        public LocationListTask(final ResultCallback callback, String routeId) {
            super(callback);
            this.routeId = routeId;
        }

        @Override
        public List<MyLocation> compute() {
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().getDataList(routeId);
        }

    }

    public static class MyPoiListTask extends AsyncTask<List<MyLocation>> {
        public final String routeId;

        public MyPoiListTask(final ResultCallback callback, String routeId) {
            super(callback);
            this.routeId = routeId;
        }

        @Override
        public List<MyLocation> compute() {
            // Uses the DAO's getMyPoiList rather than getDataList; which rows come back is decided
            // by that DAO query.
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().getMyPoiList(routeId);
        }

    }

    /**
     * Looks a location up by both point id and route id.
     */
    public static class OneLocationTask extends AsyncTask<MyLocation> {
        public final String pointId;
        public final String routeId;

        public OneLocationTask(final ResultCallback callback, String pointId, String routeId) {
            super(callback);
            this.pointId = pointId;
            this.routeId = routeId;
        }

        @Override
        public MyLocation compute() {
            // Both ids go to getOneData, and the single MyLocation it returns is the task's
            // result.
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().getOneData(pointId, routeId);
        }

    }

    public static class InsertLocationTask implements Runnable {
        public final MyLocation bean;

        public InsertLocationTask(MyLocation bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            // This runs on a pool thread, so any exception from the insert stays on that thread
            // and never reaches the caller of insertLocation.
            AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().insert(bean);
        }

    }

    public static class UpdateLocationTask implements Runnable {
        public final MyLocation bean;

        public UpdateLocationTask(MyLocation bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().update(bean);
        }

    }

    /**
     * Only the first element's route is checked. Later elements are inserted whatever their route
     * ids, and a list whose first element is null or has an empty route id inserts nothing.
     * Example: three points on route r1 are all inserted when getData("r1") finds nothing. If
     * getData("r1") finds a row, none of the three are inserted.
     */
    public static class InsertLocationsTask implements Runnable {
        public final List<MyLocation> beans;

        public InsertLocationsTask(List<MyLocation> beans){
            this.beans = beans;
        }

        @Override
        public void run() {
            // Only inserts when the first entry's route is not stored yet
            if (beans != null && !beans.isEmpty() && beans.get(0) != null && !TextUtils.isEmpty(beans.get(0).getRouteId()) &&
                    AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().getData(beans.get(0).getRouteId()) ==null){
                if (beans != null) {
                    int size = beans.size();
                    for (int i = 0; i < size; i++) {
                        MyLocation myLocationBean = beans.get(i);
                        // Each element is its own insert call rather than one batch, so an
                        // exception midway leaves the earlier elements already stored.
                        AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().insert(myLocationBean);
                        if (LogUtils.enabled) {
                            LogUtils.logDebug("MyPoi insertList bean:" + myLocationBean);
                        }
                    }
                }
            }
        }
    }

    public static class DeleteLocationTask implements Runnable {
        public final MyLocation bean;

        public DeleteLocationTask(MyLocation bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().delete(bean);
        }

    }

    public static class UpdateUserIdTask implements Runnable {
        public final String userId;

        public UpdateUserIdTask(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            // Only the new id is passed; the DAO query decides which rows receive it.
            AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().updateUserId(userId);
        }

    }
}
