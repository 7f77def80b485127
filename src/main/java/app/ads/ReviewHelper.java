/*
 * Builds a device and usage report and posts it on a background thread. submitReviewAsync runs
 * submitReview on the shared thread pool. submitReview gathers the Wi-Fi connection description,
 * device and app identifiers, start counters and the installed-app count into a map and posts it
 * encrypted through ApiClient. ReviewCallback forwards a response to the caller's callback.
 */
package app.ads;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.ArrayMap;

import app.task.ThreadPool;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import user.UserManager;
import app.util.CommonUtils;
import app.util.PrefsUtil;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.bean.StoreReviewBean;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.R;

public class ReviewHelper {
    /**
     * Counts app opens that come more than 16 hours (57,600,000 ms) after the last counted one. An
     * open 17 hours later stores the current time and raises the count by one, while an open 10
     * hours later changes nothing. When the stored time is not positive, only the time is stored,
     * so the first open is not counted. Each call may write both preferences, so submitReview's
     * call also counts as such a check.
     */
    public static int getAgainStartTimes() {
        int startTimes = PrefsUtil.getInt("times_again_start", 0);
        long lastTime = PrefsUtil.getLong("open_app_last_millis");
        if (System.currentTimeMillis() - lastTime > 16 * 60 * 60 * 1000L) {
            PrefsUtil.putLong("open_app_last_millis", System.currentTimeMillis());
            if (lastTime > 0) {
                PrefsUtil.putInt("times_again_start", ++startTimes);
            }
        }
        return startTimes;
    }

    public static void submitReviewAsync(Context context, SingleResponseCallback<StoreReviewBean> responseCallback) {
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                submitReview(context, responseCallback);
            }
        });
    }


    public static void submitReview(Context context, SingleResponseCallback responseCallback) {
        WifiManager wifiManager = (WifiManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo;
        String wifi = "";
        // The description is cut to its first 90 characters only when it is longer than 100: 150
        // characters become 90, while 95 stay as they are.
        if (wifiManager != null && (wifiInfo = wifiManager.getConnectionInfo()) != null) {
            wifi = wifiInfo.toString();
            if (wifi != null && wifi.length() > 100) {
                wifi = wifi.substring(0, 90);
            }
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userTag", CommonUtils.getStoredDeviceId(true));
        map.put("appName", context.getString(R.string.app_name));
        map.put("pkgName", context.getPackageName());
        map.put("deviceId", CommonUtils.getDeviceModel());
        map.put("flavor", UserManager.flavor);
        map.put("version", CommonUtils.getVersionCode(context));
        map.put("content", wifi);
        map.put("appCount", CommonUtils.countInstalledApps());
        map.put("timesStart", PrefsUtil.getInt("times_start_app", 0));
        // Reading this value may also update the stored open time and counter.
        map.put("timesAgain", getAgainStartTimes());

        String url = "https://api.example/app/common_app_review_insert";

        ApiClient.postEncrypted(url, map, new ReviewCallback(responseCallback));
    }

    public static class ReviewCallback extends SingleResponseCallback<StoreReviewBean> {
        public final SingleResponseCallback delegate;

        public ReviewCallback(SingleResponseCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResponse2(BaseResponse<StoreReviewBean> response) {
            // Successful responses go to the caller's callback when one was given.
            if (delegate != null) {
                delegate.onResponse2(response);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors go only to the base class; the caller's callback is not told.
            super.onError(throwable);
        }

    }
}
