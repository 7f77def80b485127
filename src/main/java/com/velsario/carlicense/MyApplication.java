package com.velsario.carlicense;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.net.ApiClient;
import app.util.PrefsUtil;

/**
 * The application class. The backend base URL comes from the system property carlicense.baseUrl
 * (for example "http://127.0.0.1:8080/"); when it is unset ApiClient.baseUrl stays as it is. The SDKs
 * start only once the privacy terms were accepted (pref LaunchFirst).
 */
public class MyApplication extends BaseApplication {

    public static Context getAppContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String baseUrl = System.getProperty("carlicense.baseUrl");
        if (baseUrl != null) {
            ApiClient.setBaseUrl(baseUrl);
        }
        initNetwork();
        if (PrefsUtil.getBoolean("LaunchFirst", false)) {
            onSetup();
        }
    }

    /**
     * Runs at start once the privacy terms were accepted, and right after the user accepts them.
     */
    @Override
    public void onSetup() {
        initSdks();
    }

    /**
     * Starts the app again from its launcher activity in a fresh task and ends this process: after a
     * crash, and after the privacy terms were accepted.
     */
    @Override
    public void onCrashed() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    /**
     * The camera-type switches changed: the screen is built again so that its markers follow them.
     */
    @Override
    public void onActivityReady(Activity activity) {
        if (activity != null) {
            activity.recreate();
        }
    }
}
