/*
 * Parses a response into a BaseResponse holding a list of the subclass's element type, read from
 * the generic superclass at runtime. Subclasses must extend it with a concrete type argument, for
 * example new ListResponseCallback<Car>() {...}, and implement onListResponse.
 */
package app.net;

import app.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.velsario.carlicense.okhttp.BaseResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ListResponseCallback<T> implements ResponseCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public void onRawResponse(String content) {
        try {
            final Type superClass = getClass().getGenericSuperclass();
            if (superClass instanceof ParameterizedType) {
                // The cast throws ClassCastException when the argument is itself generic, such as
                // List<X>; like any other failure in this block, including one thrown by the
                // subclass handler, it is routed to onError.
                Class<T> clazz = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                onListResponse(parseListResponse(content, clazz));
            } else {
                // Without a type argument the body is parsed as a raw BaseResponse and given to
                // onResponse2, which does nothing here unless overridden.
                onResponse2(JSON.parseObject(content, BaseResponse.class));
            }
        } catch (Exception e) {
            LogUtils.logException(e);
            onError(e);
        }
    }

    @Override
    public void onResponse2(BaseResponse<T> body) {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Builds the type BaseResponse<List<clazz>> for fastjson; the method's own T shadows the
     * class's T.
     */
    public <T> BaseResponse<List<T>> parseListResponse(String content, Class<T> clazz) {
        return JSON.parseObject(content, new ParameterizedTypeImpl(new Type[]{new ParameterizedTypeImpl(new Type[]{clazz}, null, List.class)}, null, BaseResponse.class));
    }
}
