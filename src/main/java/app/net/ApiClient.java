/*
 * Static HTTP helper over OkGo that turns relative paths into full URLs, sends GET, JSON POST and
 * multipart upload requests, and hands each response body as a string to a ResponseCallback
 * through onRawResponse. The shared static baseUrl must be set through setBaseUrl before any
 * relative path is used. An integer type code chosen by the public wrappers decides whether
 * request bodies are encrypted and response bodies decrypted through SecurityUtil. Transport
 * failures reach the callback's onError with the request's throwable, and a null callback causes
 * both success and error results to be dropped.
 */
package app.net;

import android.text.TextUtils;

import app.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.velsario.carlicense.utils.SecurityUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

import net.elrarix.NetworkResult;
import okhttp3.MediaType;

public class ApiClient {

    /**
     * Prefix that resolveUrl prepends to any URL not starting with "http"; being static, one value
     * serves every request in the process.
     */
    public static String baseUrl;

    public static void setBaseUrl(String baseUrl) {
        ApiClient.baseUrl = baseUrl;
    }

    /**
     * Plain GET whose body is parsed as a single object by SingleResponseCallback; type 0 leaves
     * the body undecrypted.
     */
    public static <T> void get(String url, Map<String, String> params, SingleResponseCallback<T> callback) {
        doGet(url, params, callback, 0);
    }

    public static <T> void getList(String url, Map<String, String> params, ListResponseCallback<T> callback) {
        doGet(url, params, callback, 0);
    }

    /**
     * Same as get, but type 1 runs the response body through SecurityUtil decrypt before parsing.
     */
    public static <T> void getDecrypted(String url, Map<String, String> params, SingleResponseCallback<T> callback) {
        doGet(url, params, callback, 1);
    }

    public static <T> void getListDecrypted(String url, Map<String, String> params, ListResponseCallback<T> callback) {
        doGet(url, params, callback, 1);
    }

    // A type of 1 decrypts the response body.
    public static <T> void doGet(String url, Map<String, String> params, final ResponseCallback<T> callback, int type) {
        final String fullUrl = resolveUrl(url);
        // The query string built below only feeds the debug log; the real parameters are attached
        // by OkGo through params(params).
        if (LogUtils.enabled) {
            if (params != null) {
                StringBuilder builder = new StringBuilder(fullUrl);
                boolean isStart = true;
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (isStart) {
                        builder.append("?");
                        isStart = false;
                    } else {
                        builder.append("&");
                    }
                    builder.append(key).append("=").append(value);
                }
                LogUtils.debug("EasyHttp", builder.toString() + " get request ");
            } else
                LogUtils.debug("EasyHttp", fullUrl + " get request ");
        }

        ((GetRequest) OkGo.get(fullUrl).params(params)).execute(new StringCallback() {
            @Override
            public void onError(NetworkResult<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getThrowable());
            }

            @Override
            public void onSuccess(NetworkResult<String> response) {
                if (callback != null) {
                    String body = response.getValue();
                    if (LogUtils.enabled)
                        LogUtils.debugLong("EasyHttp", response.getResponse().request().url() + " get response origin: " + "\n" + body);

                    // Only type 1 decrypts; any other value hands the body over unchanged.
                    if (type == 1) {
                        body = SecurityUtil.getInstance().decrypt(body);
                        if (LogUtils.enabled)
                            LogUtils.debugLong("EasyHttp", response.getResponse().request().url() + " get response decrypt: " + "\n" + body);
                    }
                    // Parsing happens in the callback's onRawResponse; the Single and List
                    // callbacks catch parse failures and report them through their own onError.
                    callback.onRawResponse(body);
                }
            }
        });
    }

    public static <T> void post(String url, Object body, ResponseCallback<T> callback) {
        doPost(url, body, callback, 0);
    }

    // Tens digit 1 encrypts the request body, units digit 1 decrypts the response body.
    public static <T> void doPost(String url, Object object, final ResponseCallback<T> callback, int type) {
        String fullUrl = resolveUrl(url);
        // The object is serialized with fastjson before any encryption, so encryption works on the
        // JSON text.
        String body = JSON.toJSONString(object);
        LogUtils.debug("EasyHttp", fullUrl + " post request origin: " + "\n" + body);
        // Type is read digit by digit: 11 gives 11 / 10 = 1 (encrypt) and 11 % 10 = 1 (decrypt);
        // 10 gives 1 and 0, so the request is encrypted and the response returned as received; 0
        // does neither.
        if (type / 10 == 1) {
            body = SecurityUtil.getInstance().encrypt(body);
            LogUtils.debug("EasyHttp", fullUrl + " post request encrypt: " + "\n" + body);
        }
        ((PostRequest) OkGo.post(fullUrl).upString(body, MediaType.parse("application/json; charset=utf-8"))).execute(new StringCallback() {
            @Override
            public void onError(NetworkResult<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getThrowable());
            }

            @Override
            public void onSuccess(NetworkResult<String> response) {
                if (callback != null) {
                    String responseStr = response.getValue();
                    if (LogUtils.enabled)
                        LogUtils.debugLong("EasyHttp", response.getResponse().request().url() + " post response origin: " + responseStr);
                    // A null or empty response skips decryption and is passed on as is.
                    if (type % 10 == 1 && !TextUtils.isEmpty(responseStr)) {
                        responseStr = SecurityUtil.getInstance().decrypt(responseStr);
                        if (LogUtils.enabled)
                            LogUtils.debugLong("EasyHttp", response.getResponse().request().url() + " post response decrypt: " + responseStr);
                    }
                    callback.onRawResponse(responseStr);
                }
            }
        });
    }

    /**
     * Type 11 encrypts the JSON request and decrypts the response.
     */
    public static <T> void postEncrypted(String url, Object body, ResponseCallback<T> callback) {
        doPost(url, body, callback, 11);
    }

    /**
     * Type 10 encrypts the JSON request only; the response body reaches the callback without
     * decryption.
     */
    public static <T> void postDecrypted(String url, Object body, ResponseCallback<T> callback) {
        doPost(url, body, callback, 10);
    }

    /**
     * Sends one file as a multipart form field named by key; the response is never decrypted and
     * reaches the callback through onRawResponse.
     */
    public static <T> void upload(String url, String key, File value, final ResponseCallback<T> callback) {
        String fullUrl = resolveUrl(url);
        ((PostRequest) ((PostRequest) OkGo.post(fullUrl)
                .params(key, value))
                .isMultipart(true))
                .execute(new StringCallback() {
                    @Override
                    public void onError(NetworkResult<String> response) {
                        if (callback != null)
                            callback.onError(response.getThrowable());
                    }

                    @Override
                    public void onSuccess(NetworkResult<String> response) {
                        if (callback != null)
                            callback.onRawResponse(response.getValue());
                    }
                });
    }

    /**
     * Null and any URL beginning with "http" (so also "https") come back unchanged; otherwise
     * baseUrl and url are joined with no separator added, so exactly one of them should carry the
     * slash. If baseUrl was never set, string concatenation yields a URL beginning with "null".
     */
    public static String resolveUrl(String url) {
        if (url == null || url.startsWith("http")) return url;
        return baseUrl + url;
    }
}
