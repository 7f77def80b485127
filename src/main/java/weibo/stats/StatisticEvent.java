/*
 * Extends the Weibo SDK page log with a label and a parameter map. The event id is passed to the
 * parent constructor, and the map is stored as given, not copied.
 */
package weibo.stats;

import java.util.Map;

public class StatisticEvent extends com.sina.weibo.sdk.statistic.PageLog {

    public String label;
    public Map<String, String> params;

    public StatisticEvent(String eventId, String label, Map<String, String> params) {
        super(eventId);
        this.label = label;
        this.params = params;
    }

    public String getLabel() {
        return label;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
