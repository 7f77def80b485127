// Stand-in for the image picker's ImageGridActivity (com.lzy.widget:imagepicker, not served): a small working
// replacement that lets the system picker choose one image, copies it into the cache (cropped to the focus
// ratio and scaled to the output size when ImagePicker.crop is set) and returns it as
// ImagePicker.RESULT_CODE_ITEMS with an ArrayList<ImageItem> under ImagePicker.EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system content picker instead of the library's grid, so only one image can be chosen
 * and no camera is offered. With crop set, the crop is the largest centred area with the focus
 * ratio, chosen without the user moving a box. For example, 4000×3000 with a 280×280 focus gives
 * the centred 3000×3000, which is scaled to 800×800 and saved as JPEG at quality 90.
 */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        File file = uri == null || resultCode != RESULT_OK ? null : copyImage(uri);
        if (file == null) {
            setResult(RESULT_CANCELED);
        } else {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    private File copyImage(Uri uri) {
        ImagePicker picker = ImagePicker.getInstance();
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            if (!picker.crop) {
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
                return out;
            }
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                return null;
            }
            // crop the largest centred area with the focus box's aspect ratio, then scale to the output size
            int w = source.getWidth();
            int h = source.getHeight();
            float ratio = picker.focusHeight > 0 ? (float) picker.focusWidth / picker.focusHeight : 1f;
            int cropW = Math.min(w, Math.round(h * ratio));
            int cropH = Math.min(h, Math.round(cropW / ratio));
            Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, picker.outPutX), Math.max(1, picker.outPutY), true);
            try (OutputStream os = new FileOutputStream(out)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
