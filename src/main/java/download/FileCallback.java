/*
 * Saves an HTTP response body to a file and reports download progress while it copies.
 * parseResponse hands off to saveResponse, which creates the target directory if needed and opens
 * the file as an Okio sink. It then wraps the body stream in a ProgressSource and lets writeAll
 * pull every byte through it. ProgressSource counts bytes on each read and posts inProgress
 * through OkHttpUtils' delivery executor whenever the rounded percentage changes. Both streams are
 * closed in the finally block, whether the copy succeeds or throws.
 */
package download;

import java.io.File;
import java.io.IOException;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Response;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public abstract class FileCallback extends ResponseCallback<File> {

    public String directory;
    public String fileName;

    public FileCallback(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public File parseResponse(Response response, int progressId) throws Exception {
        return saveResponse(response, progressId);
    }

    public File saveResponse(Response response, final int progressId) throws IOException {
        final File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        final File file = new File(dir, fileName);

        final Sink output = Okio.sink(file);
        Source input = Okio.source(response.body().byteStream());
        // The length is -1 when the server does not send one; ProgressSource then reports nothing,
        // because it checks for a positive length.
        final long contentLength = response.body().contentLength();
        try {
            BufferedSink bufferedSink = Okio.buffer(output);
            bufferedSink.writeAll(new ProgressSource(input, contentLength, progressId));
            bufferedSink.flush();
        } finally {
            Util.closeQuietly(output);
            Util.closeQuietly(input);
        }
        return file;
    }

    // Reports download progress whenever the rounded percentage changes.
    private class ProgressSource extends ForwardingSource {

        private final int progressId;
        private long bytesRead = 0;
        private final long contentLength;
        private int lastPercent = 0;

        private ProgressSource(Source source, long contentLength, int progressId) {
            super(source);
            this.contentLength = contentLength;
            this.progressId = progressId;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long readCount = super.read(sink, byteCount);
            if (readCount != -1) {
                bytesRead += readCount;
                // For example, 512 of 2048 bytes read gives 0.25 × 100, which rounds to 25.
                final int percent = Math.round(bytesRead * 1.0f / contentLength * 100);
                // lastPercent starts at 0, so a 0% step is never posted, and a percentage is
                // reported once, however many reads land on it.
                if (contentLength > 0 && lastPercent != percent) {
                    // percent is a final local, so the posted Runnable reports the value computed
                    // for this read, even if it runs after later reads.
                    OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Converts the whole percent back to a fraction from 0 to 1; 25
                            // becomes 0.25.
                            inProgress(percent * 1.0f / 100, contentLength, progressId);
                        }
                    });
                    lastPercent = percent;
                }
            }
            return readCount;
        }
    }
}
