/*
 * Wraps each response body in a ForwardingSource that counts bytes as the consumer reads them.
 * Each read reports the running total, the declared length and an end flag to the listener.
 * Progress therefore arrives on whichever thread reads the body, at the pace it reads.
 */
package com.ea.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度：包装响应体，读取时回调已读字节数
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        // A response without a body is passed on unchanged.
        if (body == null) {
            return response;
        }
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            long totalBytesRead;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A result of -1 marks the end of the stream and adds nothing. Example: reads of
                // 8192 and 100 bytes report 8192, then 8292, then 8292 again with done true.
                totalBytesRead += read != -1 ? read : 0;
                // contentLength is -1 when the length is unknown. The listener is called on every
                // read, so it must not be null.
                listener.update(totalBytesRead, body.contentLength(), read == -1);
                return read;
            }
        });
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }

    public interface DownloadProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }
}
