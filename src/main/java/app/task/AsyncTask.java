/*
 * Computes a value on the shared thread pool, then posts it to the main thread, where the
 * callback, if there is one, receives it.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

/**
 * 在线程池中执行 compute()，结果在主线程交给回调
 */
public abstract class AsyncTask<T> implements Runnable {
    public final ResultCallback<T> callback;

    public AsyncTask(ResultCallback<T> callback) {
        this.callback = callback;
    }

    public abstract T compute();

    public void execute() {
        ThreadPool.getExecutor().execute(this);
    }

    @Override
    public void run() {
        // Runs on a pool thread. If compute throws, run ends there and no callback is posted.
        final T result = compute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }
}
