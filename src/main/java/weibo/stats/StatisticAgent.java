/*
 * Forwards a named analytics event to the Weibo SDK's event handler. Calls with a null page or
 * event id are logged and dropped first. The page name is the class name when given a Context;
 * otherwise it is the argument itself, cast to String.
 */
package weibo.stats;

import android.content.Context;

import java.util.Map;

import com.sina.weibo.sdk.utils.LogUtil;

public class StatisticAgent {

    /**
     * Logs an event with parameters.
     */
    public static void logEvent(Object pageOrActivity, String eventId, Map<String, String> params) {
        if (pageOrActivity == null) {
            LogUtil.e("WBAgent", "unexpected null page or activity in onEvent");
            return;
        }

        if (eventId == null) {
            LogUtil.e("WBAgent", "unexpected null eventId in onEvent");
            return;
        }

        String page;

        if (pageOrActivity instanceof Context) {
            page = pageOrActivity.getClass().getName();
        } else {
            // Any argument that is neither a Context nor a String throws ClassCastException here,
            // before the event is sent.
            page = (String) pageOrActivity;
        }

        com.sina.weibo.sdk.statistic.WBAgentHandler.getInstance().onEvent(page, eventId, params);
    }
}
