/*
 * Stores and reads string values encrypted with CryptoUtils under CryptoUtils.getKey(), through
 * two backends: a Context-based ConfigFile store addressed by store name and key, and a per-file
 * JSON object that keeps several encrypted keys side by side. Reads decrypt and writes encrypt.
 * Every failure is swallowed, so a read returns null and a write gives no signal. The two
 * JSON-file methods lock on the class object, so one file's read-modify-write is never interleaved
 * with another call to either of them.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.CryptoUtils;
import sysconfig.SdCardChecker;
import app.sysconfig.ConfigFile;
import app.sysconfig.SystemConfigFile;
import app.util.StringUtils;

public class a_2
{
    /**
     * Returns the decrypted value, or null when the context is null, either name is empty, nothing
     * is stored (the read falls back to ""), or any step throws.
     */
    public static String a(Context context, String storeName, String key)
    {
        String value = null;
        if (context != null && !StringUtils.isEmpty(storeName) && !StringUtils.isEmpty(key)) {
            try
            {
                String encrypted = ConfigFile.read(context, storeName, key, "");
                if (StringUtils.isEmpty(encrypted)) {
                    return null;
                }
                value = CryptoUtils.decrypt(CryptoUtils.getKey(), encrypted);
            }
            catch (Throwable e) {}
        }
        return value;
    }

    /**
     * Looks up key in the JSON text for fileName and decrypts it. A missing key makes getString
     * throw; the catch turns that into null, like every other failure.
     */
    public static String a(String fileName, String key)
    {
        synchronized (a_2.class)
        {
            if (!StringUtils.isEmpty(fileName) && !StringUtils.isEmpty(key)) {
                try
                {
                    String content = SystemConfigFile.readValue(fileName);
                    if (StringUtils.isEmpty(content)) {
                        return null;
                    }
                    String encrypted = new JSONObject(content).getString(key);
                    if (StringUtils.isEmpty(encrypted)) {
                        return null;
                    }
                    return CryptoUtils.decrypt(CryptoUtils.getKey(), encrypted);
                }
                catch (Throwable e)
                {
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * Read-modify-write. It starts from the existing JSON, or from an empty object when there is
     * none or it does not parse, adds the encrypted value under key, and publishes the whole
     * object as the system property named fileName.
     */
    public static void a(String fileName, String key, String value)
    {
        synchronized (a_2.class)
        {
            if (StringUtils.isEmpty(fileName) || StringUtils.isEmpty(key)) {
                return;
            }
            try
            {
                String content = SystemConfigFile.readValue(fileName);
                JSONObject json = new JSONObject();
                if (StringUtils.isNotEmpty(content)) {
                    try
                    {
                        json = new JSONObject(content);
                    }
                    catch (Exception e)
                    {
                        json = new JSONObject();
                    }
                }
                json.put(key, CryptoUtils.encrypt(CryptoUtils.getKey(), value));
                try
                {
                    System.setProperty(fileName, json.toString());
                }
                catch (Throwable e) {}
                // Remove the copy kept on external storage, if any
                if (SdCardChecker.isAvailable()) {
                    // Resolved under the external storage root; for example, fileName "cfg" gives
                    // .SystemConfig/cfg.
                    String path = ".SystemConfig" + File.separator + fileName;
                    try
                    {
                        if (SdCardChecker.isAvailable()) {
                            File file = new File(Environment.getExternalStorageDirectory(), path);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    }
                    catch (Exception e) {}
                }
            }
            catch (Throwable e) {}
        }
    }

    /**
     * Writes a one-entry map holding only the encrypted value for key. A null context, empty names
     * or any exception make it return silently.
     */
    public static void a(Context context, String storeName, String key, String value)
    {
        if (!StringUtils.isEmpty(storeName) && !StringUtils.isEmpty(key) && context != null) {
            try
            {
                String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> values = new HashMap<>();
                values.put(key, encrypted);
                ConfigFile.write(context, storeName, values);
            }
            catch (Throwable e) {}
        }
    }
}
