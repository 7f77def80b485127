// Stand-in for the Alipay security SDK's internal external-storage check (not served).
package sysconfig;

import android.os.Environment;

public class SdCardChecker {
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
