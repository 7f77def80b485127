// Stand-in for zhy okhttputils com.zhy.http.okhttp.OkHttpUtils (not served): the members the app calls, on okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private OkHttpClient okHttpClient;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor delivery = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Creates a default client on first use; okhttputils instead builds it up front and lets
     * initClient supply one, which this stub has no way to do.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    /** Runs callbacks on the main thread. */
    public Executor getDelivery() {
        return delivery;
    }
}
