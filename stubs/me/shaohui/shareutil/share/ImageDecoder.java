// Stand-in for ShareUtil's ImageDecoder (me.shaohui:shareutil, not served): turns a ShareImageObject into a local file
// path (a bitmap is written as a JPEG into the app's cache), and shrinks an image file into JPEG bytes within a size and
// a byte limit.
package me.shaohui.shareutil.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageDecoder {

    /**
     * The path of an existing local file as given, or a new cache file holding the bitmap.
     */
    public static String decode(Context context, ShareImageObject image) throws IOException {
        if (image == null) {
            throw new IllegalArgumentException("no image to share");
        }
        String path = image.getPathOrUrl();
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            return path;
        }
        Bitmap bitmap = image.getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("image not found: " + path);
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "share_image_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * JPEG bytes of the image at path, halved until neither side exceeds size pixels, then at falling quality until
     * the bytes fit in length (quality stops at 10).
     */
    public static byte[] compress2Byte(String path, int size, int length) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > size || options.outHeight / sample > size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode image: " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > length && quality >= 10);
        bitmap.recycle();
        return out.toByteArray();
    }
}
