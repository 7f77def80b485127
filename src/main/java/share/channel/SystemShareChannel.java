/*
 * Shares through Android's own ACTION_SEND chooser, so it needs no SDK and reaches any app that
 * accepts a send intent. Text and web pages become plain-text intents, and a web page is cut down
 * to its title and URL. Images are decoded to a local file on an IO thread, then sent on the main
 * thread as a file Uri typed image/jpeg. Results are not reported back: prepareIntent ignores
 * intents, and the listener hears only onStart and failures, both from image sharing.
 */
package share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import com.velsario.carlicense.R;
import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;
import me.shaohui.shareutil.share.ShareImageObject;
import me.shaohui.shareutil.share.ImageDecoder;
import me.shaohui.shareutil.share.ShareListener;

public class SystemShareChannel implements ShareChannel {

    /**
     * Holds no SDK or other resources, so there is nothing to release.
     */
    @Override
    public void recycle() {

    }

    @Override
    public void prepareIntent(Intent intent) {
        //do nothing
    }

    @Override
    public void shareText(int type, String content, Activity activity, ShareListener callback) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        // The type argument has no effect here, and the callback is never invoked for text shares.
        shareIntent.setType("text/plain");

        // Wrapping the intent in a chooser titled from a string resource shows the app picker on
        // every share, instead of reusing a default app.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.vista_share_title)));
    }

    @Override
    public boolean isAvailable(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Checks only that some activity with the default category handles a bare ACTION_SEND; it
        // returns false when none resolves.
        return context.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    @Override
    public void shareWebPage(int type, String title, String targetUrl, String summary,
                             ShareImageObject source, Activity activity, ShareListener callback) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // For example, title "News" and URL "x" become "News x"; the summary and image source are
        // not sent.
        intent.putExtra(Intent.EXTRA_TEXT, String.format("%s %s", title, targetUrl));
        intent.setType("text/plain");

        activity.startActivity(Intent.createChooser(intent,
                activity.getResources().getString(R.string.vista_share_title)));
    }

    @Override
    public void shareImage(final int type, final ShareImageObject source,
                           final Activity activity, final ShareListener listener) {
        Observable.create(new Action1<Emitter<Uri>>() {
            @Override
            public void call(Emitter<Uri> emitter) {
                try {
                    // Decodes the source to a local file path and wraps that file as a file Uri
                    // for EXTRA_STREAM.
                    emitter.onNext(Uri.fromFile(new File(ImageDecoder.decode(activity, source))));
                    emitter.onCompleted();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }
        }, Emitter.BackpressureMode.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        listener.onStart();
                    }
                }).subscribe(new Action1<Uri>() {
            @Override
            public void call(Uri uri) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/jpeg");
                activity.startActivity(Intent.createChooser(intent,
                        activity.getResources().getText(R.string.vista_share_title)));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Unlike the QQ and Weibo channels, this failure path leaves the activity open.
                listener.onFailure(new Exception(throwable));
            }
        });
    }
}
