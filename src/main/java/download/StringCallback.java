/*
 * Parses an HTTP response by reading its whole body into one string, ignoring progressId.
 */
package download;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends ResponseCallback<String> {


    @Override
    public String parseResponse(Response response, int progressId) throws IOException {
        return response.body().string();
    }
}
