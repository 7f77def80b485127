// Stand-in for the Alipay security SDK's internal store helper (not served), named app.sysconfig.ConfigFile
// (read/write) by ConfigStore and ConfigWriter and sysconfig.SharedConfig by com/alipay/apmobilesecuritysdk/f/a_2
// (one class): one SharedPreferences file per store name.
package app.sysconfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class ConfigFile {
    public static String read(Context context, String storeName, String key, String defaultValue) {
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void write(Context context, String storeName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
