package share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import me.shaohui.shareutil.share.ShareImageObject;
import me.shaohui.shareutil.share.ShareListener;

/**
 * One share target. The type value is handed to each implementation unchanged, and each channel
 * decides what its values mean.
 */
public interface ShareChannel {

    void recycle();

    /**
     * Receives the intent that carries a share result. Channels either report it to
     * ShareUtil.mShareListener or ignore it.
     */
    void prepareIntent(Intent intent);

    boolean isAvailable(Context context);

    void shareText(int type, String content, Activity activity, ShareListener callback);

    void shareWebPage(int type, String title, String targetUrl, String summary, ShareImageObject source,
                      Activity activity, ShareListener callback);

    void shareImage(int type, ShareImageObject source, Activity activity, ShareListener callback);
}
