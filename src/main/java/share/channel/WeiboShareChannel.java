/*
 * Shares text, web pages and images through the Weibo SDK client created and registered in the
 * constructor. Every share ends in sendRequest, which wraps a WeiboMultiMessage in a request
 * tagged with the current time. Image shares first decode the image to a file and compress it to
 * bytes on an IO thread, then build the message on the main thread. The Weibo app returns its
 * result as an intent. prepareIntent decodes it and reports to ShareUtil's shared listener, not to
 * the listener passed into the share call. The type argument is never consulted, and recycle only
 * drops the client, so it must come last.
 */
package share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

import me.shaohui.shareutil.ShareUtil;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;
import me.shaohui.shareutil.share.ShareImageObject;
import me.shaohui.shareutil.share.ImageDecoder;
import me.shaohui.shareutil.share.ShareListener;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboResponse;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WeiboShareChannel implements ShareChannel {

    public IWeiboShareAPI weiboApi;

    public WeiboShareChannel(Context context, String appKey) {
        weiboApi = WeiboShareSDK.createWeiboAPI(context, appKey);
        // Registers once at construction, before any sendRequest can run.
        weiboApi.registerApp();
    }

    @Override
    public void prepareIntent(Intent intent) {
        // Builds the response from the intent's extras, so errCode and errMsg come from what the
        // Weibo app put in that bundle.
        BaseResponse response = new SendMessageToWeiboResponse(intent.getExtras());
        // 0: sent, 1: cancelled, anything else: failed
        switch (response.errCode) {
            case 0:
                ShareUtil.mShareListener.onSuccess();
                break;
            case 1:
                ShareUtil.mShareListener.onCancel();
                break;
            case 2:
                // Code 2 and any other unknown code both report errMsg as the failure message.
                ShareUtil.mShareListener.onFailure(new Exception(response.errMsg));
                break;
            default:
                ShareUtil.mShareListener.onFailure(new Exception(response.errMsg));
                break;
        }
    }

    @Override
    public void shareText(int type, String content, Activity activity, ShareListener listener) {
        // Plain text skips the decode pipeline and is sent immediately; the listener gets no
        // onStart for it.
        TextObject textObject = new TextObject();
        textObject.text = content;
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;

        sendRequest(activity, message);
    }

    @Override
    public boolean isAvailable(Context context) {
        return weiboApi.isWeiboAppInstalled();
    }

    @Override
    public void shareWebPage(int type, String title, String targetUrl, String summary,
                             ShareImageObject source, Activity activity, ShareListener callback) {
        // A web page becomes an image plus the text "title targetUrl"; for example, "News" and "x"
        // give "News x". The summary is not sent.
        sendImageAndText(source, String.format("%s %s", title, targetUrl), activity, callback);
    }

    @Override
    public void shareImage(int type, ShareImageObject source, Activity activity, ShareListener callback) {
        // Passing null content makes sendImageAndText send a message that carries only the image.
        sendImageAndText(source, null, activity, callback);
    }

    private void sendRequest(Activity activity, WeiboMultiMessage message) {
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds, so two requests made in the same
        // millisecond share one id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        weiboApi.sendRequest(activity, request);
    }

    public final void sendImageAndText(final ShareImageObject imageSource,
                                       final String content,
                                       final Activity activity,
                                       final ShareListener listener) {
        Observable.create(new Action1<Emitter<Pair<String, byte[]>>>() {
            @Override
            public void call(Emitter<Pair<String, byte[]>> emitter) {
                try {
                    String filePath = ImageDecoder.decode(activity, imageSource);
                    // The path and the compressed bytes travel together in a Pair, so the
                    // main-thread step can fill both imagePath and imageData.
                    emitter.onNext(Pair.create(filePath, ImageDecoder.compress2Byte(filePath, 1024, 2 * 1024 * 1024)));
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
                }).subscribe(new Action1<Pair<String, byte[]>>() {
            @Override
            public void call(Pair<String, byte[]> pair) {
                ImageObject imageObject = new ImageObject();
                imageObject.imageData = pair.second;
                imageObject.imagePath = pair.first;
                WeiboMultiMessage message = new WeiboMultiMessage();
                message.imageObject = imageObject;

                // isEmpty treats null and "" alike, so in both cases no text object is attached.
                if (!TextUtils.isEmpty(content)) {
                    TextObject textObject = new TextObject();
                    textObject.text = content;
                    message.textObject = textObject;
                }
                sendRequest(activity, message);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Like the QQ channel, this finishes the activity first and then reports the
                // wrapped error.
                activity.finish();
                listener.onFailure(new Exception(throwable));
            }
        });
    }

    @Override
    public void recycle() {
        // Drops the client reference without releasing anything; later calls on this channel would
        // dereference null.
        weiboApi = null;
    }
}
