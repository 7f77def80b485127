// Stand-in for OkGo 3.x com.lzy.okgo.callback.Callback (not served). The app types OkGo's Response as its own
// net.elrarix.NetworkResult (the tree's copy of it), so results are delivered as NetworkResult.
package com.lzy.okgo.callback;

import net.elrarix.NetworkResult;

import okhttp3.Response;

public interface Callback<T> {

    /** Runs on the okhttp thread: turns the raw reply into the value handed to onSuccess. */
    T convertResponse(Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(NetworkResult<T> response);

    /** Main thread: network failure, an HTTP status that is not 2xx, or a failed convertResponse. */
    void onError(NetworkResult<T> response);
}
