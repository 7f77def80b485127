/*
 * Holds the outcome of one network call: the call, its response, and either a parsed value or the
 * throwable that ended it, plus a success flag. ofFailure leaves value null and ofSuccess leaves
 * throwable null; each fills only its own subset of fields. Neither factory forces the success
 * flag, so whatever the caller passes is stored, even false for ofSuccess. All fields stay public
 * and mutable after creation.
 */
package net.elrarix;

import okhttp3.Call;
import okhttp3.Response;

public final class NetworkResult<T> {

    public T value;
    public Throwable throwable;
    public boolean success;
    public Call call;
    public Response response;

    /**
     * success is taken from the argument as given, so callers must pass false themselves for a
     * real failure.
     */
    public static <T> NetworkResult<T> ofFailure(boolean success,
                                                 Call call,
                                                 Response response,
                                                 Throwable throwable) {
        NetworkResult<T> result = new NetworkResult<>();
        result.setSuccess(success);
        result.setCall(call);
        result.setResponse(response);
        result.setThrowable(throwable);
        return result;
    }

    public static <T> NetworkResult<T> ofSuccess(boolean success,
                                                 T value,
                                                 Call call,
                                                 Response response) {
        NetworkResult<T> result = new NetworkResult<>();
        result.setSuccess(success);
        result.setValue(value);
        result.setCall(call);
        result.setResponse(response);
        return result;
    }

    public T getValue() {
        return value;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Call getCall() {
        return call;
    }

    public Response getResponse() {
        return response;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
