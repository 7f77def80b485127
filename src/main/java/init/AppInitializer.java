package init;

import android.app.Application;
import android.webkit.WebView;

import app.util.LogUtils;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import user.UserManager;

/**
 * SDK start-up, run by BaseApplication.initSdks once the user has accepted the privacy terms.
 */
public class AppInitializer {

    public static void setupDebugTools() {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    public static void setupLogging() {
        UMConfigure.setLogEnabled(true);
    }

    public static void setupApplication(Application app) {
        // The user has seen and accepted the privacy terms, which AMap needs to hear before any map or search call.
        MapsInitializer.updatePrivacyShow(app, true, true);
        MapsInitializer.updatePrivacyAgree(app, true);
        ServiceSettings.updatePrivacyShow(app, true, true);
        ServiceSettings.updatePrivacyAgree(app, true);
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", UserManager.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", LogUtils.enabled);
    }
}
