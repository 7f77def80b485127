/*
 * Stores and reads encrypted string values in a config file chosen by path and key. putValue
 * encrypts with CryptoUtils.getKey() and hands a one-entry map to ConfigFile.write, while getValue
 * reads through ConfigFile.read and decrypts. Both methods lock ConfigStore.class, so calls
 * through this class do not overlap, and both swallow every exception.
 */
package app.sysconfig;

import android.content.Context;

import app.util.CryptoUtils;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    /**
     * 获取 value
     */
    public static String getValue(Context context, final String path, final String key) {
        synchronized (ConfigStore.class) {
            String value = null;
            try {
                if (context == null || StringUtils.isEmpty(path) || StringUtils.isEmpty(key)) {
                    // A null context or an empty path or key returns null without reading the
                    // file. An empty stored value, or any exception, also yields null.
                    return value;
                }
                String sysConfigValue = ConfigFile.read(context, path, key, "");
                if (!StringUtils.isEmpty(sysConfigValue)) {
                    value = CryptoUtils.decrypt(CryptoUtils.getKey(), sysConfigValue);
                }
            } catch (final Throwable e) {
            }
            return value;
        }
    }

    /**
     * 存储 value
     */
    public static void putValue(Context context, final String path, final String key, final String value) {
        synchronized (ConfigStore.class) {
            try {
                if (StringUtils.isEmpty(path) || StringUtils.isEmpty(key) || context == null) {
                    return;
                }
                String sysConfigValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> map = new HashMap<>();
                map.put(key, sysConfigValue);
                ConfigFile.write(context, path, map);
            } catch (final Throwable e) {
            }
        }
    }
}
