// Stand-in for the old Weibo SDK's WBAgentHandler (com.sina.weibo.sdk.statistic, Weibo SDK 4.x, not served; the served
// 11.x SDK has no statistic package): one shared handler that writes each event to the log instead of uploading it.
package com.sina.weibo.sdk.statistic;

import android.util.Log;

import java.util.Map;

public class WBAgentHandler {
    private static WBAgentHandler instance;

    public static synchronized WBAgentHandler getInstance() {
        if (instance == null) {
            instance = new WBAgentHandler();
        }
        return instance;
    }

    public void onEvent(String page, String eventId, Map<String, String> extend) {
        Log.d("WBAgent", "event " + eventId + " on " + page + (extend == null ? "" : " " + extend));
    }
}
