/*
 * Reads and clears camera position rows through the Room DAO from
 * AppRoomDatabase.getInstance(BaseApplication.getInstance()). Every method and task fetches that
 * DAO afresh, so the repository keeps no state of its own. Each asynchronous entry point builds an
 * AsyncTask subclass with the caller's ResultCallback and calls execute(). That task's compute()
 * makes a single DAO call, and its return value is the task's result. The two synchronous methods
 * run the same kind of query directly on the calling thread and return the list.
 */
package app.data.repo;

import app.task.AsyncTask;
import app.task.ResultCallback;
import app.util.LogUtils;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.database.AppRoomDatabase;
import com.velsario.carlicense.database.entity.CameraPosition;

import java.util.List;

public class CameraPositionRepository {

    /**
     * 异步操作
     */
    public static void deleteAll2(final ResultCallback callback) {
        // The task's result is the Integer that the DAO's deleteAll returns.
        new DeleteAllTask(callback).execute();
    }

    /**
     * 异步操作
     *
     * @param type：按类型数组返回查询主题数据列表
     */
    public static void loadDataList(double latMin, double lngMin, double latMax, double lngMax, final ResultCallback callback, int[] type) {
        // The callback moves to the front when handed to DataListTask. The type array is kept by
        // reference, so changing its contents before compute runs changes the query.
        new DataListTask(callback, latMin, lngMin, latMax, lngMax, type).execute();
    }

    /**
     * 异步操作
     */
    public static void loadSearchList(String key, final ResultCallback callback) {
        // The search text reaches getSearchList unchanged; any matching rules are inside the DAO
        // query.
        new SearchTask(callback, key).execute();
    }

    /**
     * 异步操作
     */
    public static void loadOneData(final ResultCallback callback) {
        // The result is the single CameraPosition returned by the DAO's getOneData.
        new LoadOneTask(callback).execute();
    }

    /**
     * 同步操作
     */
    public static List<CameraPosition> getDataList2(double latMin, double lngMin, double latMax, double lngMax, int[] type) {
        // The check keeps the string concatenation from running when logging is off.
        if (LogUtils.enabled) {
            LogUtils.debug("getCameraDataList() called with: latMin = [" + latMin + "], lngMin = [" + lngMin + "], latMax = [" + latMax + "], lngMax = [" + lngMax + "], typeAppend = [" + type + "]");
        }
        // This is the same DAO query that DataListTask.compute issues, but it blocks the caller
        // until the list comes back.
        return AppRoomDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getDataList(latMin, lngMin, latMax, lngMax, type);
    }

    /**
     * 同步操作
     */
    public static List<CameraPosition> getTagDataList2(double latMin, double lngMin, double latMax, double lngMax, int[] cameraState) {
        if (LogUtils.enabled) {
            LogUtils.debug("getCameraTagDataList() called with: latMin = [" + latMin + "], lngMin = [" + lngMin + "], latMax = [" + latMax + "], lngMax = [" + lngMax + "], cameraState = [" + cameraState + "]");
        }
        // Unlike getDataList2, rows are filtered by the cameraState values through getTagDataList
        // rather than by type.
        return AppRoomDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getTagDataList(latMin, lngMin, latMax, lngMax, cameraState);
    }

    public static class SearchTask extends AsyncTask<List<CameraPosition>> {
        public final String searchText;

        public SearchTask(ResultCallback callback, String key) {
            super(callback);
            searchText = key;
        }

        @Override
        public List<CameraPosition> compute() {
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getSearchList(searchText);
        }

    }

    public static class DeleteAllTask extends AsyncTask<Integer> {

        public DeleteAllTask(ResultCallback callback) {
            super(callback);
        }

        @Override
        public Integer compute() {
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().deleteAll();
        }

    }

    /**
     * Holds the bounding box and type filter in final fields, so compute sees exactly the values
     * given at construction.
     */
    public static class DataListTask extends AsyncTask<List<CameraPosition>> {
        public final double latMin;
        public final double lngMin;
        public final double latMax;
        public final double lngMax;
        public final int[] type;

        public DataListTask(final ResultCallback callback, double latMin, double lngMin, double latMax, double lngMax, int[] type) {
            super(callback);
            this.latMin = latMin;
            this.lngMin = lngMin;
            this.latMax = latMax;
            this.lngMax = lngMax;
            this.type = type;
        }

        @Override
        public synchronized List<CameraPosition> compute() {
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getDataList(latMin, lngMin, latMax, lngMax, type);
        }

    }

    public static class LoadOneTask extends AsyncTask<CameraPosition> {

        public LoadOneTask(final ResultCallback callback) {
            super(callback);
        }

        @Override
        public CameraPosition compute() {
            return AppRoomDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getOneData();
        }

    }
}
