/*
 * Decodes an encoded image string into a BitmapDrawable scaled from a given source density to the
 * screen's density, returning null on any failure.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

import crypto.EncodingUtil;

public class BitmapUtil {
    public static Drawable toDrawable(String data, Context context) {
        // Treats the image as drawn for 480 dpi.
        return toDrawableScaled(data, context, 480);
    }

    public static Drawable toDrawableScaled(String data, Context context, int density) {
        ByteArrayInputStream stream = null;
        BitmapDrawable drawable = null;
        // Any Throwable, whether from decoding the string or an out-of-memory error, leaves
        // drawable null for the caller.
        try {
            stream = new ByteArrayInputStream(EncodingUtil.decode(data));
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (density <= 0) {
                density = 240;
            }
            // BitmapFactory scales by inTargetDensity / inDensity: an image tagged 240 on a 480
            // dpi screen is decoded at twice its pixel size, one tagged 480 on a 240 dpi screen at
            // half.
            options.inDensity = density;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable ignored) {
        }
        // Runs after the try, so the stream is closed on both success and failure.
        closeQuietly(stream);
        return drawable;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
