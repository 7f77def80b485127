// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth, not served on the reachable registries): a small working
// replacement that hands a share to the installed QQ app through ACTION_SEND (text from title, summary and targetUrl;
// the local image from imageLocalUrl or the first imageUrl). When QQ is missing the listener gets onError; a result
// intent handed back to handleResultData reports onComplete, onError (key_error_code not 0) or, without one, onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String KEY_ERROR_CODE = "key_error_code";
    public static final String KEY_ERROR_MSG = "key_error_msg";
    public static final String KEY_ERROR_DETAIL = "key_error_detail";
    public static final String KEY_RESPONSE = "key_response";

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (data == null) {
            listener.onCancel();
            return true;
        }
        int code = data.getIntExtra(KEY_ERROR_CODE, 0);
        if (code == 0) {
            listener.onComplete(data.getStringExtra(KEY_RESPONSE));
        } else {
            listener.onError(new UiError(code, data.getStringExtra(KEY_ERROR_MSG), data.getStringExtra(KEY_ERROR_DETAIL)));
        }
        return true;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        send(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, params, listener);
    }

    public void releaseResource() {
    }

    private void send(Activity activity, Bundle params, IUiListener listener) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"title", "summary", "targetUrl"}) {
            String value = params.getString(key);
            if (!TextUtils.isEmpty(value)) {
                text.append(text.length() == 0 ? "" : " ").append(value);
            }
        }
        String image = params.getString("imageLocalUrl");
        ArrayList<String> images = params.getStringArrayList("imageUrl");
        if (image == null && images != null && !images.isEmpty()) {
            image = images.get(0);
        }
        if (image == null) {
            image = params.getString("imageUrl");
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        if (text.length() > 0) {
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        if (image != null && new File(image).isFile()) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image)));
            intent.setType("image/*");
        } else {
            intent.setType("text/plain");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(new UiError(-1, "QQ is not installed", e.getMessage()));
            }
        }
    }
}
