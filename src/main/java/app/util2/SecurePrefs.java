/*
 * Stores string preferences encrypted with TripleDesCipher in the default SharedPreferences, using
 * a cipher key derived once from the package name and cached in a static field. readSecure and
 * writeSecure pass the preference name as a third argument to the cipher, so a value can only be
 * read back under the name it was written with. Both are synchronized on the class, so reads and
 * writes in this process do not interleave, and failures are logged rather than thrown.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import crypto.TripleDesCipher;
import stats.StatsReporter;
import trace.TraceContext;

public class SecurePrefs {
    public static String appKey = null;

    // Derives a 24-character key from the package name, padded with zeros.
    public static String getAppKey(Context context) {
        // Computed once per process; later calls return the cached key whatever context they pass.
        if (TextUtils.isEmpty(appKey)) {
            String packageName = "";
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable throwable) {
                Logger.e(throwable);
            }
            // Example: a 12-character package name gets 12 zeros appended to reach 24, while names
            // of 24 or more characters are cut to their first 24.
            String paddedKey = (packageName + "0000000000000000000000000000").substring(0, 24);
            appKey = paddedKey;
        }
        return appKey;
    }

    public synchronized static String readSecure(TraceContext traceContext, Context context, String key, String defaultValue) {
        String decrypted = defaultValue;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            String encrypted = sp.getString(key, null);
            // A missing or empty stored value leaves defaultValue as the result.
            if (!TextUtils.isEmpty(encrypted)) {
                decrypted = TripleDesCipher.decryptString(getAppKey(context), encrypted, key);
            }
            // When a stored value decrypts to empty, an event is reported and that empty result,
            // not defaultValue, is returned.
            if (!TextUtils.isEmpty(encrypted) && TextUtils.isEmpty(decrypted)) {
                StatsReporter.reportEvent(traceContext, "", "TriDesEncryptError", String.format("", key, encrypted));
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return decrypted;
    }

    public synchronized static void writeSecure(TraceContext traceContext, Context context, String key, String value) {
        try {
            String encrypted = TripleDesCipher.encryptString(getAppKey(context), value, key);
            // The value is still stored after this event is reported, even when encryption yields
            // an empty result.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                StatsReporter.reportEvent(traceContext, "", "TriDesDecryptError", String.format("", key, value));
            }
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            editor.putString(key, encrypted).apply();
        } catch (Throwable throwable) {
            Logger.e(throwable);
        }
    }
}
