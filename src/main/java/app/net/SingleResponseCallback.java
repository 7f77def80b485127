/*
 * Parses a response into a BaseResponse of the single type given as the subclass's generic
 * argument and passes the result to onSuccess and then onResponse. The argument is kept as a Type,
 * so nested generics such as List<X> are accepted.
 */
package app.net;

import app.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.velsario.carlicense.okhttp.BaseResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class SingleResponseCallback<T> implements ResponseCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public void onRawResponse(String content) {
        try {
            final Type superClass = getClass().getGenericSuperclass();
            if (superClass instanceof ParameterizedType) {
                Type clazz = ((ParameterizedType) superClass).getActualTypeArguments()[0];
                // Exceptions from parsing and from the subclass's onSuccess or onResponse are all
                // caught below and routed to onError.
                onResponse2(parseResponse(content, clazz));
            } else {
                onResponse2(JSON.parseObject(content, BaseResponse.class));
            }
        } catch (Exception e) {
            LogUtils.logException(e);
            onError(e);
        }
    }

    @Override
    public void onResponse2(BaseResponse<T> body) {
        // Both hooks receive the same object, onSuccess first.
        onSuccess(body);
        onResponse(body);
    }

    public void onSuccess(BaseResponse<T> body) {
    }

    public void onResponse(BaseResponse<T> body) {
    }

    @Override
    public void onListResponse(BaseResponse<List<T>> bodies) {
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Passing clazz to TypeReference substitutes it for T, so fastjson sees BaseResponse<clazz>
     * instead of an unresolved type variable.
     */
    public <T> BaseResponse<T> parseResponse(String content, Type clazz) {
        return JSON.parseObject(content, new TypeReference<BaseResponse<T>>(clazz) {
        });
    }
}
