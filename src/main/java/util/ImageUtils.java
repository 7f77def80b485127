/*
 * Saves a bitmap through the MediaStore in two steps. It first inserts a row describing the image
 * to get a content Uri, then compresses the bitmap into that Uri's output stream. If anything
 * fails after the insert, the row is deleted so no empty entry is left, and null is returned.
 */
package util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

import app.util.LogUtils;

/**
 * Saves bitmaps into the shared pictures collection.
 */
public class ImageUtils {

    /**
     * Writes the bitmap as Pictures/relativeDir/displayName and returns its content Uri, or null when
     * the insert or the write fails. recycle frees the bitmap afterwards.
     */
    public static Uri saveBitmapToMediaStore(Context context, String relativeDir, String displayName, Bitmap bitmap,
                                             Bitmap.CompressFormat format, int quality, boolean recycle) {
        // Any format other than PNG is labelled image/jpeg.
        String mimeType = format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // RELATIVE_PATH is only accepted from Android 10 (Q) on. On older versions no folder is
        // set and relativeDir has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + relativeDir);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream before the catch and finally blocks run, so the
        // bitmap is recycled only after writing has ended.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(format, quality, out)) {
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
            context.getContentResolver().delete(uri, null, null);
            return null;
        } finally {
            // Runs on success and failure alike; with recycle true, the caller must not touch the
            // bitmap after this call.
            if (recycle) {
                bitmap.recycle();
            }
        }
        return uri;
    }
}
