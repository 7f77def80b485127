// Stand-in for ShareUtil's ShareImageObject (me.shaohui:shareutil, not served): the image to share, given either as a
// bitmap or as a local file path.
package me.shaohui.shareutil.share;

import android.graphics.Bitmap;

public class ShareImageObject {
    private Bitmap bitmap;
    private String pathOrUrl;

    public ShareImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ShareImageObject(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPathOrUrl() {
        return pathOrUrl;
    }
}
