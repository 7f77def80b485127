/*
 * Encrypts data under CryptoUtils.getKey() and writes it to the config file at sysConfigPath,
 * keyed by deviceNo. These are the same steps as ConfigStore.putValue, but the lock is
 * ConfigWriter.class. An empty path or device number, a null context, or any exception makes it
 * return silently.
 */
package app.sysconfig;

import android.content.Context;

import app.util.CryptoUtils;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class ConfigWriter {

    public static synchronized void write(Context context, String sysConfigPath, String deviceNo, String data) {
        try {
            if (StringUtils.isEmpty(sysConfigPath) || StringUtils.isEmpty(deviceNo) || context == null) {
                return;
            }
            String sysConfigValue = CryptoUtils.encrypt(CryptoUtils.getKey(), data);
            Map<String, String> map = new HashMap<>();
            map.put(deviceNo, sysConfigValue);
            ConfigFile.write(context, sysConfigPath, map);
        } catch (final Throwable e) {
        }
    }
}
