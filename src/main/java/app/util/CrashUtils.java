/*
 * Reports handled exceptions and custom error strings to Bugly's CrashReport for the current
 * thread; setting disabled makes both methods do nothing.
 */
package app.util;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashUtils {

    public static boolean disabled;

    public static void postCaughtException(Throwable thr, String msg) {
        if (disabled) {
            return;
        }
        CrashReport.postCatchedException(thr, Thread.currentThread());
    }

    public static void postException(String errMsg, String errType) {
        if (disabled) {
            return;
        }
        // errMsg fills both the message and stack fields, with category 0 and no extra data map.
        CrashReport.postException(Thread.currentThread(),
                0,
                errType, errMsg,
                errMsg,
                null
        );
    }
}
