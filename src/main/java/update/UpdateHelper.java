package update;

import android.app.Activity;

import app.util.LogUtils;

/**
 * Records what the in-app update check runs for; MainTabActivity calls it before UpdateAppManager.update().
 */
public class UpdateHelper {

    public static String versionName;

    public static void init(Activity activity, String versionName) {
        UpdateHelper.versionName = versionName;
        LogUtils.logDebug("update check from " + activity.getLocalClassName() + ", version " + versionName);
    }
}
