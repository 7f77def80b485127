// Stand-in for the old Weibo SDK's LogUtil (com.sina.weibo.sdk.utils, Weibo SDK 4.x, not served): error lines go to
// android.util.Log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
