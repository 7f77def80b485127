// Stand-in for the Alipay SDK's internal statistics reporter (not served): reports go to the log.
package stats;

import android.util.Log;

import trace.TraceContext;

public class StatsReporter {
    public static void reportException(TraceContext context, String type, String name, Throwable throwable) {
        Log.w("StatsReporter", type + " " + name, throwable);
    }

    public static void reportEvent(TraceContext context, String type, String name, String value) {
        Log.w("StatsReporter", type + " " + name + " " + value);
    }
}
