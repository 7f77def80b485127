/*
 * Shares text, web pages and images through the QQ SDK. The type argument routes each request:
 * type 2 goes to Qzone, and any other value goes to a QQ chat. Image-bearing shares first resolve
 * the image to a local path on an IO thread with ImageDecoder. On the main thread they then build
 * a parameter Bundle and hand it to the Tencent instance made in the constructor. The SDK's result
 * comes back as an intent to prepareIntent, which forwards it to ShareUtil's shared listener.
 * recycle releases and clears that instance, so it has to be the last call on a channel.
 */
package share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import me.shaohui.shareutil.ShareUtil;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import com.tencent.tauth.Tencent;
import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;
import me.shaohui.shareutil.share.ShareImageObject;
import me.shaohui.shareutil.share.ImageDecoder;
import me.shaohui.shareutil.share.ShareListener;

public class QQShareChannel implements ShareChannel {

    public Tencent qqApi;

    public QQShareChannel(Context context, String appId) {
        // Passes the application context, so the SDK instance keeps no reference to a short-lived
        // Activity given here.
        this.qqApi = Tencent.createInstance(appId, context.getApplicationContext());
    }

    @Override
    public void prepareIntent(Intent intent) {
        Tencent.handleResultData(intent, ShareUtil.mShareListener);
    }

    @Override
    public void shareText(int type, String content, Activity activity, final ShareListener listener) {
        // Only type 2 can share plain text, and it does so by publishing the text to Qzone as a
        // summary; every other type is reported as unsupported.
        if (type == 2) {
            sendSummary(content, activity, listener);
        } else {
            // Finishes the calling activity before reporting failure, the same order every error
            // path in this class uses.
            activity.finish();
            listener.onFailure(new Exception("QQ not support share text"));
        }
    }

    @Override
    public boolean isAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        // Scans every installed package and compares its lowercased name to QQ's package name, so
        // the cost grows with the number of installed apps.
        for (PackageInfo pi : pm.getInstalledPackages(0)) {
            if (TextUtils.equals(pi.packageName.toLowerCase(), "com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void shareWebPage(final int type, final String title, final String targetUrl,
                             final String summary, final ShareImageObject imageSource,
                             final Activity activity, final ShareListener listener) {
        // Decoding runs on an IO thread via subscribeOn, and the result is observed on the main
        // thread, where the SDK share calls are made.
        Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> emitter) {
                try {
                    emitter.onNext(ImageDecoder.decode(activity, imageSource));
                    emitter.onCompleted();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }
        }, Emitter.BackpressureMode.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Fires when the subscriber first requests items, so onStart reaches the
                        // listener before decoding has finished.
                        listener.onStart();
                    }
                }).subscribe(new Action1<String>() {
            @Override
            public void call(String imagePath) {
                // The two helpers take their arguments in different orders: sendNews takes title,
                // targetUrl, summary, while sendWebPage takes title, summary, targetUrl. Each call
                // here matches its own signature.
                if (type == 2) {
                    sendNews(title, targetUrl, summary, imagePath, activity, listener);
                } else {
                    sendWebPage(title, summary, targetUrl, imagePath, activity, listener);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Decoding errors close the activity, then reach the listener wrapped in a new
                // Exception.
                activity.finish();
                listener.onFailure(new Exception(throwable));
            }
        });
    }

    @Override
    public void shareImage(final int type, final ShareImageObject source,
                           final Activity activity, final ShareListener listener) {
        Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> emitter) {
                try {
                    emitter.onNext(ImageDecoder.decode(activity, source));
                    emitter.onCompleted();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }
        }, Emitter.BackpressureMode.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        listener.onStart();
                    }
                }).subscribe(new Action1<String>() {
            @Override
            public void call(final String imagePath) {

                // Type 2 publishes a one-image list to Qzone; any other type sends the single
                // local image to a QQ chat.
                if (type == 2) {
                    sendImageList(imagePath, activity, listener);
                } else {
                    sendImage(imagePath, activity, listener);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                activity.finish();
                listener.onFailure(new Exception(throwable));
            }
        });
    }

    private void sendImage(String imagePath, Activity activity, ShareListener listener) {
        final Bundle params = new Bundle();
        // Each helper tags its Bundle with an SDK req_type. The same value 1 is used for both the
        // QQ web page and the Qzone news share, and 3 for both Qzone publishes.
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imagePath);
        qqApi.shareToQQ(activity, params, listener);
    }

    private void sendWebPage(String title, String description, String targetUrl, String imagePath,
                             Activity activity, ShareListener listener) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", targetUrl);
        // The decoded local file path goes under the imageUrl key as a single string, whereas the
        // Qzone helpers put a list under that key.
        params.putString("imageUrl", imagePath);
        qqApi.shareToQQ(activity, params, listener);
    }

    private void sendNews(String title, String targetUrl, String description, String imagePath,
                          Activity activity, ShareListener listener) {
        final Bundle params = new Bundle();
        // The Qzone calls expect a list of images, so the single path is wrapped in a one-element
        // list.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imagePath);
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", targetUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        qqApi.shareToQzone(activity, params, listener);
    }

    /**
     * Publishes text only, with no image. shareText reaches it only when type is 2.
     */
    public final void sendSummary(String description, Activity activity, ShareListener listener) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putString("summary", description);
        qqApi.publishToQzone(activity, params, listener);
    }

    private void sendImageList(String imagePath, Activity activity, ShareListener listener) {
        final Bundle params = new Bundle();
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imagePath);
        params.putInt("req_type", 3);
        params.putStringArrayList("imageUrl", imageUrls);
        qqApi.publishToQzone(activity, params, listener);
    }

    @Override
    public void recycle() {
        // The null check makes recycle repeatable; a second call does nothing.
        if (qqApi != null) {
            qqApi.releaseResource();
            qqApi = null;
        }
    }
}
