/*
 * Logging facade whose level-named methods all route to print, which discards its input, so only
 * the formatting and stack-trace work runs.
 */
package app.util2;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    public static String format(String tag, String message) {
        // A null tag or message is replaced by an empty string before formatting.
        return String.format("", tag == null ? "" : tag, message == null ? "" : message);
    }

    public static void i(String tag, String message) {
        print(format(tag, message));
    }

    public static void d(String tag, String message) {
        print(format(tag, message));
    }

    /**
     * throwable must not be null, because getStackTraceText calls printStackTrace on it directly.
     */
    public static void e(String tag, String message, Throwable throwable) {
        print(format(tag, message) + " " + getStackTraceText(throwable));
    }

    /**
     * Unlike the three-argument form, a null throwable is ignored and any error while rendering
     * the trace is swallowed.
     */
    public static void e(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        try {
            print(getStackTraceText(throwable));
        } catch (Throwable ignored) {
        }
    }

    public static void w(String tag, String message) {
        print(format(tag, message));
    }

    public static void v(String tag, String message) {
        print(format(tag, message));
    }

    public static void print(String text) {
        // Output is discarded.
    }

    /**
     * Captures the full printed stack trace, causes included, into a string.
     */
    public static String getStackTraceText(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
