// Stand-in for OkGo 3.x com.lzy.okgo.callback.StringCallback (not served): the reply body as a String.
package com.lzy.okgo.callback;

import net.elrarix.NetworkResult;

import okhttp3.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        return response.body().string();
    }

    @Override
    public void onError(NetworkResult<String> response) {
    }
}
