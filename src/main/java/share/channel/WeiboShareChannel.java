package share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

import dispatch.ShareDispatcher;
import functions.Action;
import mainthread.MainThreadSchedulers;
import rx.Emitter;
import rx.Observable;
import schedulers.WorkerSchedulers;
import sharekit.ShareImage;
import sharekit.ShareImageUtils;
import sharekit.ShareListener;
import weiboapi.WeiboRequest;
import weiboapi.WeiboResult;
import weiboapi.WeiboSendResult;
import weiboapi.WeiboShareApi;
import weiboapi.WeiboShareApiFactory;
import weibocontent.WeiboMessage;

/**
 * Shares through the Weibo SDK. No method here reads type.
 */
public class WeiboShareChannel implements ShareChannel {

    public WeiboShareApi weiboApi;

    public WeiboShareChannel(Context context, String appKey) {
        weiboApi = WeiboShareApiFactory.createApi(context, appKey);
        // registerApp runs once, at construction.
        weiboApi.registerApp();
    }

    @Override
    public void prepareIntent(Intent intent) {
        // The outcome comes from the intent extras. It goes to the shared static listener, not the
        // listener given to the share call.
        WeiboResult response = new WeiboSendResult(intent.getExtras());
        // 0: sent, 1: cancelled, anything else: failed
        switch (response.code) {
            case 0:
                ShareDispatcher.listener.onSuccess();
                break;
            case 1:
                ShareDispatcher.listener.onCancel();
                break;
            case 2:
                ShareDispatcher.listener.onFailure(new Exception(response.errorMessage));
                break;
            default:
                ShareDispatcher.listener.onFailure(new Exception(response.errorMessage));
                break;
        }
    }

    @Override
    public void shareText(int type, String content, Activity activity, ShareListener listener) {
        TextObject textObject = new TextObject();
        // Text shares send immediately. The listener is never called here, not even onStart.
        textObject.g = content;
        WeiboMessage message = new WeiboMessage();
        message.textObject = textObject;

        sendRequest(activity, message);
    }

    @Override
    public boolean isAvailable(Context context) {
        return weiboApi.isInstalled();
    }

    @Override
    public void shareWebPage(int type, String title, String targetUrl, String summary,
                             ShareImage source, Activity activity, ShareListener callback) {
        // The title and URL are joined with a space. The summary is not sent.
        sendImageAndText(source, String.format("%s %s", title, targetUrl), activity, callback);
    }

    @Override
    public void shareImage(int type, ShareImage source, Activity activity, ShareListener callback) {
        // Null content makes the message carry the image only.
        sendImageAndText(source, null, activity, callback);
    }

    private void sendRequest(Activity activity, WeiboMessage message) {
        WeiboRequest request = new WeiboRequest();
        // The current time in milliseconds is the transaction id, so two requests made in the same
        // millisecond get the same id.
        request.transactionId = String.valueOf(System.currentTimeMillis());
        request.content = message;
        weiboApi.sendRequest(activity, request);
    }

    public final void sendImageAndText(final ShareImage imageSource,
                                       final String content,
                                       final Activity activity,
                                       final ShareListener listener) {
        Observable.create(new Action<Emitter<Pair<String, byte[]>>>() {
            @Override
            public void call(Emitter<Pair<String, byte[]>> emitter) {
                try {
                    String filePath = ShareImageUtils.getImagePath(activity, imageSource);
                    // The path and compressed bytes travel together so the message can carry both.
                    // The second limit is 2 * 1024 * 1024 = 2,097,152.
                    emitter.onNext(Pair.create(filePath, ShareImageUtils.compressImage(filePath, 1024, 2 * 1024 * 1024)));
                    emitter.a();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }
        }, Emitter.BackpressureMode.DROP)
                .k(WorkerSchedulers.background())
                .e(MainThreadSchedulers.mainThread())
                .doOnRequest(new Action<Long>() {
                    @Override
                    public void call(Long aLong) {
                        listener.onStart();
                    }
                }).h(new Action<Pair<String, byte[]>>() {
            @Override
            public void call(Pair<String, byte[]> pair) {
                ImageObject imageObject = new ImageObject();
                imageObject.g = pair.second;
                imageObject.h = pair.first;
                WeiboMessage message = new WeiboMessage();
                message.imageObject = imageObject;

                // Null or empty content leaves textObject unset.
                if (!TextUtils.isEmpty(content)) {
                    TextObject textObject = new TextObject();
                    textObject.g = content;
                    message.textObject = textObject;
                }
                sendRequest(activity, message);
            }
        }, new Action<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The activity is finished before the failure is reported.
                activity.finish();
                listener.onFailure(new Exception(throwable));
            }
        });
    }

    @Override
    public void recycle() {
        // Only drops the reference. Unlike the QQ channel, no release call is made.
        weiboApi = null;
    }
}
