/*
 * Each call looks up the application's default SharedPreferences through
 * BaseApplication.getInstance(), so it works only once the application object exists. Writes use
 * apply(), which updates memory at once and saves to disk in the background. The aliases put,
 * putValue, getValue and readInt pass straight through to the typed methods.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velsario.carlicense.BaseApplication;

/**
 * Key-value store over the application's default SharedPreferences. Missing keys read as "", 0,
 * 0L or false unless a default is given.
 */
public class PrefsUtil {

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public static String getString(String key) {
        // A missing key gives the empty string. A key stored with another type makes getString
        // throw ClassCastException.
        return getPrefs().getString(key, "");
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLong(String key) {
        return getPrefs().getLong(key, 0L);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() reports no failure; a read right after it sees the new value in memory even
        // before the disk write ends.
        getPrefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, String value) { putString(key, value); }

    public static void putValue(String key, String value) { putString(key, value); }

    public static String getValue(String key) { return getString(key); }

    public static int readInt(String key) { return getInt(key); }
}
