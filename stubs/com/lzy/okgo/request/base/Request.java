// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request (not served): builds an okhttp3 call, sends it on
// OkGo's client with OkGo's common headers, retries IOExceptions OkGo.getRetryCount() times, and delivers the
// outcome to the Callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.elrarix.NetworkResult;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    /** The request without OkGo's common headers. */
    public abstract okhttp3.Request.Builder generateRequest();

    /**
     * Each call reaches only onSuccess or onError. OkGo's own execute also calls onStart before
     * the request and onFinish after it, and neither exists in this stub's Callback.
     */
    public void execute(final Callback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            for (Map.Entry<String, String> header : okGo.getCommonHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (Exception e) {
            deliverError(callback, null, null, e);
            return;
        }
        enqueue(okGo.getOkHttpClient().newCall(request), callback, okGo.getRetryCount());
    }

    private void enqueue(Call call, final Callback<T> callback, final int retriesLeft) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0 && !call.isCanceled()) {
                    enqueue(call.clone(), callback, retriesLeft - 1);
                } else {
                    deliverError(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    response.close();
                    deliverError(callback, call, response, t);
                    return;
                }
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(NetworkResult.ofSuccess(true, body, call, response));
                    }
                });
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Call call, final Response response, final Throwable t) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(NetworkResult.<T>ofFailure(false, call, response, t));
            }
        });
    }
}
