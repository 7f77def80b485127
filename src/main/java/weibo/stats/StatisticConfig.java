/*
 * Holds one process-wide app key in a public static field, read back unchanged.
 */
package weibo.stats;

public class StatisticConfig {

    public static String appKey;

    public static String getAppKey() {
        return appKey;
    }
}
