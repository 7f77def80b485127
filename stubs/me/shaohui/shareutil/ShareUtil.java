// Stand-in for ShareUtil (me.shaohui:shareutil, not served): a small working replacement for sharing a local image.
// Platform 4 (WeChat Moments) hands the image to WeChat's Moments share screen; any other platform opens the system
// share sheet. WeChat reports nothing back to this path, so the listener hears only failures (no image, no WeChat,
// no screen to take the share).
package me.shaohui.shareutil;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import me.shaohui.shareutil.share.ShareListener;

import java.io.File;

public class ShareUtil {
    public static final int WX_TIMELINE = 4;
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static ShareListener mShareListener;

    public static void shareImage(Context context, int platform, String imagePath, ShareListener listener) {
        mShareListener = listener;
        try {
            if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                throw new IllegalArgumentException("image file not found: " + imagePath);
            }
            if (platform == WX_TIMELINE) {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, contentUriOf(context, imagePath));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (platform == WX_TIMELINE) {
                intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) {
                listener.onFailure(new Exception("WeChat is not installed", e));
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * The MediaStore uri of a saved image (file uris may not leave the app).
     */
    private static Uri contentUriOf(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        } catch (Exception ignored) {
        }
        String inserted = null;
        try {
            inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
        } catch (Exception ignored) {
        }
        if (inserted == null) {
            throw new IllegalStateException("image not in the media store: " + path);
        }
        return Uri.parse(inserted);
    }
}
