// Stand-in for the Alipay security SDK's internal string helper (not served), named app.util.StringUtils by
// app/sysconfig/* and text.StringUtils by com/alipay/apmobilesecuritysdk/f/a_2 (one class).
package app.util;

public class StringUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }
}
