/*
 * Gives static access to the OpenIdSdk singleton. isSupported finds the running application by
 * reflection, with no Context passed in, while getOpenId uses the caller's application context.
 */
package app.openid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class DeviceIdHelper {
        /**
         * Cached after the first lookup so later calls skip Class.forName, and stays null while
         * that lookup fails.
         */
        public static Method currentApplicationMethod;

        public static final boolean isSupported() {
            Context app = null;
            try {
                if (currentApplicationMethod == null) {
                    Class activityThread = Class.forName("android.app.ActivityThread");
                    currentApplicationMethod = activityThread.getMethod("currentApplication");
                    currentApplicationMethod.setAccessible(true);
                }
                // The method is static, so invoke takes null as receiver; any exception is logged
                // and leaves app null, which makes the result false.
                app = (Context) currentApplicationMethod.invoke(null);
            } catch (Exception e) {
                Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
            }

            if (app == null) {
                return false;
            }

            OpenIdSdk helper = OpenIdSdk.getInstance();
            return helper.isSupported(app, false);
        }


    public static String getOpenId(Context context) {
        OpenIdSdk helper = OpenIdSdk.getInstance();
        return helper.getOpenId(context.getApplicationContext(), helper.strict);
    }

}
