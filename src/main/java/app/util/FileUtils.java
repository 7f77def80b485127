/*
 * File helpers tied to the application context: they choose a storage root, read and write UTF-8
 * text in the app's private files directory, and resolve a content Uri to a file path.
 * readTextFile and writeTextFile use the same getFilesDir location, so a name written by one can
 * be read by the other. Failures are logged through LogUtils and become null, a fallback path or a
 * silent no-op instead of being thrown.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.velsario.carlicense.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {


    /**
     * 存储包路径
     */
    public static String getStorageDirectory() {
        BaseApplication application = BaseApplication.getInstance();
        String storeRoot = null;
        // App-specific external storage is used only while it is mounted and getExternalFilesDir
        // returns a directory. Otherwise the root is the internal cache directory, which the
        // system may clear.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File extFile = application.getExternalFilesDir(null);
            if (extFile != null) {
                storeRoot = extFile.getAbsolutePath();
            }
        }
        if (storeRoot == null) {
            //内部存储，
            storeRoot = application.getCacheDir().getAbsolutePath();
        }
        return storeRoot;
    }

    /**
     * 读取
     */
    public static String readTextFile(String fileName) {
        FileInputStream fis = null;
        try {
            File file = new File(BaseApplication.getInstance().getFilesDir(), fileName);
            // A missing file returns null before opening. Callers can't tell this from an empty or
            // unreadable file, which also return null.
            if (!file.exists()) {
                return null;
            }
            fis = BaseApplication.getInstance().openFileInput(fileName);

            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8.
            int length = fis.available();
            LogUtils.logDebug("readText length:" + length);
            if (length <= 0) {
                return null;
            }
            byte[] buffer = new byte[length];
            fis.read(buffer);
            String text = new String(buffer, StandardCharsets.UTF_8);

            // The stream is closed here and again in finally; a second close either does nothing
            // or throws into the ignored catch.
            fis.close();
            return text;
        } catch (Exception err) {
            LogUtils.logException(err);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 写入
     */
    public static void writeTextFile(String fileName, String text) {
        FileOutputStream fos = null;
        BufferedOutputStream bos;
        try {
            // Null text writes an empty file rather than leaving the old content.
            if (text == null) {
                text = "";
            }
            // MODE_PRIVATE replaces any existing file of that name instead of appending to it.
            fos = BaseApplication.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
            bos = new BufferedOutputStream(fos);
            bos.write(text.getBytes(StandardCharsets.UTF_8));
            bos.flush();
            bos.close();
            fos.flush();
            fos.close();
        } catch (Exception err) {
            LogUtils.logException(err);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * File path of a content Uri (its MediaStore data column), or the Uri's own path when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor on every path. If the provider lacks the data
        // column, getColumnIndexOrThrow throws, and the catch logs it before falling back.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // For a file Uri, or a provider without that column, this returns the Uri's own path. For
        // content Uris that path may not be a real filesystem path.
        return uri.getPath();
    }
}
