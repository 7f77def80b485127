/*
 * Receives one asynchronous result; AsyncTask calls it on the main thread.
 */
package app.task;

/**
 * 异步结果回调
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
