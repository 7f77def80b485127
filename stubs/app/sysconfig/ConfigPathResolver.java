// Stand-in for the Alipay security SDK's internal external-storage reader (not served): the text of the file at
// this path under external storage, or null when there is no card or no file.
package app.sysconfig;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import sysconfig.SdCardChecker;

public class ConfigPathResolver {
    public static String resolve(String relativePath) {
        if (!SdCardChecker.isAvailable()) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
