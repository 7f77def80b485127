// Stand-in for the Alipay security SDK's internal system-config reader (not served): the value is kept as a
// system property (com/alipay/apmobilesecuritysdk/f/a_2 sets it on a write).
package app.sysconfig;

public class SystemConfigReader {
    public static String read(String key) {
        return System.getProperty(key);
    }
}
