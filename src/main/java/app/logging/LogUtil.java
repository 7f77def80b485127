/*
 * Formats an event name and key-value arguments into one line and writes it to the debug log under
 * the tag OpenId when debugEnabled is set.
 */
package app.logging;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    public static boolean debugEnabled;

    public static void debug(String event, Object... args) {
        // Formatting runs only when enabled, so disabled calls build no strings.
        if (debugEnabled) {
            Log.d("OpenId", formatMessage(event, args));
        }
    }

    /**
     * Arguments are read as key-value pairs: ("e", "a", 1, "b", 2) gives "[e] a:1,b:2". An odd
     * trailing argument is appended after a comma, so ("e", "a", 1, "x") gives "[e] a:1,x". A null
     * event becomes "-", and a null event with null args gives "".
     */
    public static String formatMessage(String event, Object... args) {
        if (event == null && args == null) {
            return "";
        }

        StringBuilder msgAppender = new StringBuilder();
        if (event == null) {
            event = "-";
        }
        msgAppender.append(String.format("[%s] ", event));

        if (args != null) {
            int length = args.length;
            int i = 0;
            while ((i + 1) < args.length) {
                msgAppender.append(formatPair(args[i], args[i + 1]));
                if ((i + 1) < length - 1) {
                    msgAppender.append(",");
                }
                i += 2;
            }
            if ((i) == (args.length - 1)) {
                msgAppender.append(args[i]);
            }
        }
        return msgAppender.toString();
    }

    /**
     * A null key or value prints as empty, e.g. (null, 3) gives ":3".
     */
    public static String formatPair(Object key, Object value) {
        if (key == null) {
            key = "";
        }
        if (value == null) {
            value = "";
        }
        return String.format("%s:%s", key , value);
    }
}
