/*
 * Returns the value for key from SystemConfigReader. When the reader throws or returns an empty
 * value, it falls back to ConfigPathResolver with ".SystemConfig" plus File.separator plus the
 * key.
 */
package app.sysconfig;

import app.util.StringUtils;

import java.io.File;

public final class SystemConfigFile {

    public static String readValue(String key) {
        String value = "";
        try {
            value = SystemConfigReader.read(key);
        } catch (Throwable th) {
        }
        if (StringUtils.isEmpty(value)) {
            value = ConfigPathResolver.resolve(".SystemConfig" + File.separator + key);
        }
        return value;
    }
}
