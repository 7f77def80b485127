/*
 * Provides a lazily created shared instance with fixed device identifier values, plus static
 * lookups of the current network type and locale. The constructor ignores its context, so the
 * instance holds no state.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.sdk.m.u.g_2;

import network.NetworkHelper;

public class DeviceInfo {
    public static DeviceInfo instance;

    public DeviceInfo(Context context) {
    }

    public static DeviceInfo getInstance(Context context) {
        // The first call creates the instance; later calls return it regardless of the context
        // passed.
        if (instance == null) {
            instance = new DeviceInfo(context);
        }

        return instance;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getImsi() {
        return "000000000000000";
    }

    public String getMacAddress() {
        return "";
    }

    public static g_2 getNetworkType(Context context) {
        try {
            NetworkInfo info = NetworkHelper.getNetworkInfo(null, context);
            // A mobile connection passes its subtype to g_2.b, Wi-Fi gives g_2.WIFI, and no
            // connection or any other type gives g_2.NONE.
            return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE ? g_2.b(info.getSubtype()) : info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? g_2.WIFI : g_2.NONE;
        } catch (Exception e) {
            return g_2.NONE;
        }
    }

    /**
     * Returns the configuration's locale string, or an empty string when context is null or the
     * lookup throws.
     */
    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                return context.getResources().getConfiguration().locale.toString();
            } catch (Throwable e) {
                return "";
            }
        }
    }
}
