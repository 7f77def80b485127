package weibo.stats;

import android.content.Context;

import java.util.Map;

import sdklog.SdkLogger;

public class StatisticAgent {

    /**
     * Logs an event with parameters.
     */
    public static void logEvent(Object pageOrActivity, String eventId, Map<String, String> params) {
        // A null page or event id is logged and dropped rather than thrown.
        if (pageOrActivity == null) {
            SdkLogger.log("WBAgent", "unexpected null page or activity in onEvent");
            return;
        }

        if (eventId == null) {
            SdkLogger.log("WBAgent", "unexpected null eventId in onEvent");
            return;
        }

        String page;

        if (pageOrActivity instanceof Context) {
            page = pageOrActivity.getClass().getName();
        } else {
            // Non-Context callers must pass the page name as a String. Any other type fails this
            // cast.
            page = (String) pageOrActivity;
        }

        com.sina.weibo.sdk.statistic.c_2.a().b(page, eventId, params);
    }
}
