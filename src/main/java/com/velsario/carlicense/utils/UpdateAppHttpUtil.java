/*
 * Implements the update library's HttpManager on top of OkHttpUtils so that it can issue requests
 * and download files. asyncGet and asyncPost send the params map and pass the response body string
 * to the Callback. download fetches a URL through a FileCallback built with path and fileName and
 * forwards progress, start, error and the finished File. toHttpException turns each error into a
 * text message.
 */
package com.velsario.carlicense.utils;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import com.zhy.http.okhttp.OkHttpUtils;

import download.FileCallback;
import download.StringCallback;

public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(toHttpException(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(toHttpException(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new download.FileCallback(path, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Runs the base onBefore first, then tells the caller that the download is
                        // starting.
                        super.onBefore(request, id);
                        callback.onBefore();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callback.onError(toHttpException(e, response));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onResponse(response);
                    }
                });
    }

    /**
     * Builds a message string, not an exception; with response code 500 and message "Server error"
     * it gives "500 Server error", and with no response and a null message it gives "null".
     */
    private String toHttpException(Exception e, Response response) {
        return response != null ? response.code() + " " + e.getMessage() : String.valueOf(e.getMessage());
    }
}
