// Stand-in for zhy okhttputils com.zhy.http.okhttp.request.RequestCall (not served): sends the request on
// OkHttpUtils' client; onBefore, onError and onResponse run on the main thread, parseResponse on the okhttp thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import download.ResponseCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Every callback gets id 0 here, and onBefore is posted to the main thread; okhttputils passes
     * the builder's id and calls onBefore on the caller's thread before enqueueing.
     */
    public <T> void execute(final ResponseCallback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, 0);
            }
        });
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(callback, call, response, new IOException("request failed, response's code is: " + response.code()));
                        return;
                    }
                    final T result = callback.parseResponse(response, 0);
                    utils.getDelivery().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendError(final ResponseCallback<T> callback, final Call call, final Response response, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e, 0);
            }
        });
    }
}
