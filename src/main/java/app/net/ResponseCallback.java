/*
 * ApiClient hands raw bodies to onRawResponse; implementations parse them into the typed methods
 * or report failures through onError.
 */
package app.net;

import com.velsario.carlicense.okhttp.BaseResponse;

import java.util.List;

public interface ResponseCallback<T> {
    void onRawResponse(String body);

    void onListResponse(BaseResponse<List<T>> bodies);

    void onResponse2(BaseResponse<T> body);

    void onError(Throwable e);
}
