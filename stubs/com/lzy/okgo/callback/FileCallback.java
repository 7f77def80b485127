// Stand-in for OkGo 3.x com.lzy.okgo.callback.FileCallback (not served): saves the reply body to destFileDir/destFileName.
package com.lzy.okgo.callback;

import java.io.File;

import net.elrarix.NetworkResult;

import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public abstract class FileCallback implements Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * Writes the body without any progress calls, unlike OkGo's FileCallback, which reports
     * download progress.
     */
    @Override
    public File convertResponse(Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, destFileName);
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(response.body().source());
        } finally {
            response.body().close();
        }
        return file;
    }

    @Override
    public void onError(NetworkResult<File> response) {
    }
}
