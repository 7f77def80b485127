/*
 * Parses a result string of ';'-separated key={value} entries into a map, falling back to a
 * default map built from c_2.CANCELED when parsing throws.
 */
package app.util2;

import com.alipay.sdk.m.j.c_2;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stats.StatsReporter;
import trace.TraceContext;

public class ResultParser {
    /**
     * Returns group 2 of the first match of the pattern built around tag, or "?" when nothing
     * matches or anything throws, such as a pattern without a second group.
     */
    public static String parseResultMemo(String result, String tag) {
        try {
            Pattern p = Pattern.compile("" + tag + "");
            Matcher m = p.matcher(result);
            if (m.find()) {
                return m.group(2);
            }
        } catch (Throwable e) {
            Logger.e(e);
        }
        return "?";
    }

    public static Map<String, String> defaultResult() {
        c_2 status = c_2.c(c_2.CANCELED.b());
        Map<String, String> temp = new HashMap<String, String>();
        temp.put("resultStatus", Integer.toString(status.b()));
        temp.put("memo", status.a());
        temp.put("result", "");
        return temp;
    }

    // Splits "key={value}" entries separated by ';' into a map.
    public static Map<String, String> parseResultMap(String result) {
        // Example: "a={1};b={x}" gives a=1 and b=x. An entry lacking "={", including the single
        // empty entry from an empty string, makes indexOf return -1 and substring throw; a ';'
        // inside a value also splits that value.
        String[] arrResult = result.split(";");
        Map<String, String> tRet = new HashMap<String, String>();
        for (String arrT : arrResult) {
            String tKey = arrT.substring(0, arrT.indexOf("={"));
            String tValue = extractValue(arrT, tKey);
            tRet.put(tKey, tValue);
        }
        return tRet;
    }

    public static Map<String, String> parseResult(TraceContext traceContext, String result) {
        // The default map is built first and kept only if parseResultMap throws; the failure is
        // reported to StatsReporter under the FormatResultEx label.
        Map<String, String> tRet = defaultResult();
        try {
            tRet = parseResultMap(result);
        } catch (Throwable e) {
            StatsReporter.reportException(traceContext, "", "FormatResultEx", e);
        }
        return tRet;
    }

    public static String extractValue(String pResult, String pTag) {
        String tKey = pTag + "={";
        // The value runs from just after "key={" to the last '}' in the entry, so inner braces are
        // kept: "a={{x}}" gives "{x}".
        return pResult.substring(pResult.indexOf(tKey) + tKey.length(), pResult.lastIndexOf("}"));
    }
}
