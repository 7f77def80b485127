package download;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The callback of zhy okhttputils (com.zhy.http.okhttp.callback.Callback), which is not served; FileCallback
 * and StringCallback here are copies of its subclasses. com.zhy.http.okhttp.request.RequestCall drives it:
 * onBefore and the results on the main thread, parseResponse on the okhttp thread.
 */
public abstract class ResponseCallback<T> {

    public void onBefore(Request request, int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
