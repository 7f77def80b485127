/*
 * Wraps android.util.Log so that every method writes only while the static enabled flag is true;
 * AnalyticsUtils reads the same flag. Messages without a tag go under TAG, and the Long variants
 * split long text into fixed-size chunks logged one after another.
 */
package app.util;

import android.util.Log;

public class LogUtils {

    public static boolean enabled;

    public static final String TAG = "i";

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void debugLong(String tag, String debugMsg) {
        if (enabled) {
            // Recursion takes 3096 characters at a time, so 7000 characters are logged as 3096,
            // 3096 and 808. A null message throws on length().
            int MAX = 3096;
            if (debugMsg.length() > MAX) {
                LogUtils.debug(tag, debugMsg.substring(0, MAX));
                LogUtils.debugLong(tag, debugMsg.substring(MAX));
            } else {
                LogUtils.debug(tag, debugMsg);
            }
        }
    }

    public static void error(String msg) {
        if (enabled) {
            LogUtils.error(TAG, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void infoLong(String debugMsg) {
        if (enabled) {
            // Chunks here are 3072 characters, so 7000 characters are logged as 3072, 3072 and
            // 856.
            int MAX = 1024 * 3;
            if (debugMsg.length() > MAX) {
                LogUtils.info(debugMsg.substring(0, MAX));
                LogUtils.infoLong(debugMsg.substring(MAX));
            } else {
                LogUtils.info(debugMsg);
            }
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void logException(Throwable throwable) {
        if (enabled) {
            // The message and localized message are joined into one error line under TAG, and the
            // stack trace then goes to standard error.
            LogUtils.error(TAG, "errMsg:" + throwable.getMessage() + ";;; " +
                    "getLocalizedMessage" + throwable.getLocalizedMessage());
            throwable.printStackTrace();
        }
    }
}
