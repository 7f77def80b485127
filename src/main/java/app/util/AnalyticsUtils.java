/*
 * Forwards custom analytics events to MobclickAgent under the application context, as a bare tag,
 * a tag with a label, or a tag with a property map.
 */
package app.util;

import com.velsario.carlicense.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AnalyticsUtils {

    /**
     * 事件统计
     */
    public static void onEvent(String tag) {
        // Events are dropped whenever LogUtils.enabled is true, so turning on debug logging also
        // stops analytics reporting.
        if (LogUtils.enabled) {
            return;
        }
        MobclickAgent.onEvent(BaseApplication.getInstance(), tag);
    }

    /**
     * 事件统计
     */
    public static void onEventWithLabel(String tag, String label) {
        if (LogUtils.enabled) {
            return;
        }
        MobclickAgent.onEvent(BaseApplication.getInstance(), tag, label);
    }

    /**
     * 事件统计
     */
    public static void onEventWithMap(String tag, Map<String, Object> map) {
        if (LogUtils.enabled) {
            return;
        }
        MobclickAgent.onEventObject(BaseApplication.getInstance(), tag, map);
    }
}
