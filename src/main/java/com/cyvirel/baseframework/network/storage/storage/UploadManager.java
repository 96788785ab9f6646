/*
 * Builds a multipart POST from local files and form fields, sends it asynchronously through one
 * shared OkHttp client, and hands the outcome to a Callback on the main thread. Every public put
 * overload funnels into upload. Overloads without an explicit URL resolve the address through the
 * registered URL builder and set unwrap, which makes deliver parse the JSON envelope. An explicit
 * URL instead passes the raw text through. Only the File overload accepts a ProgressListener, and
 * then the body is wrapped to count bytes.
 */
package com.cyvirel.baseframework.network.storage.storage;

import android.os.Handler;
import android.os.Looper;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.storage.listener.ProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 文件上传（multipart，文件字段名 file，其余为表单参数），回调在主线程。
 * 不指定上传地址时上传到 HOST_UPLOAD，返回 {"state":"0","msg":"","data":{"uploadResultList":[...]}}：
 * 成功回调 onResponse(uploadResultList)，失败回调 onFailure(msg, data)；
 * 指定上传地址时 onResponse 收到原始返回内容。
 */
public class UploadManager {

    /**
     * Static, so every UploadManager instance shares one client with its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Every result and progress notification is posted through this handler, because OkHttp runs
     * its callbacks and writes the body on its own worker threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void put(String path, Map<String, String> params, Callback callback) {
        put(Collections.singletonList(path), params, callback);
    }

    /**
     * Default-address upload with unwrap on. Each path becomes a File without checking that it
     * exists, so a missing file only surfaces as onFailure once OkHttp tries to write the body.
     */
    public void put(List<String> paths, Map<String, String> params, Callback callback) {
        upload(toFiles(paths), params, defaultUrl(), true, null, callback);
    }

    public void put(String path, Map<String, String> params, String uploadUrl, Callback callback) {
        put(Collections.singletonList(path), params, uploadUrl, callback);
    }

    /**
     * Explicit address with unwrap off, so the callback receives the response text unparsed,
     * whatever its shape.
     */
    public void put(List<String> paths, Map<String, String> params, String uploadUrl, Callback callback) {
        upload(toFiles(paths), params, uploadUrl, false, null, callback);
    }

    /**
     * Only overload that reports progress; it still uses the default address and unwraps the
     * envelope.
     */
    public void put(File file, Map<String, String> params, ProgressListener listener, Callback callback) {
        upload(Collections.singletonList(file), params, defaultUrl(), true, listener, callback);
    }

    /**
     * Resolved on every call, so it uses whichever URL builder is registered at that moment. A URL
     * builder must be set through INetWorkAPI.setUrlBuilder before any default-address upload.
     */
    private static String defaultUrl() {
        return NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder()
                .getTargetHost(ApiConstants.HOST_UPLOAD_KEY);
    }

    private static List<File> toFiles(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }

    private void upload(List<File> files, Map<String, String> params, String url, final boolean unwrap,
                        final ProgressListener listener, final Callback callback) {
        // FORM type makes this multipart/form-data. Text fields are added before the file parts,
        // so they come first in the body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field rather than skipped.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        for (File file : files) {
            // Every file uses the same field name, so a multi-file upload sends repeated parts,
            // each labelled with its file's base name. File contents are read when the body is
            // written, not here.
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        RequestBody body = builder.build();
        // Wrapping happens after build so the counter sees the full multipart length, including
        // boundaries and text fields.
        if (listener != null) {
            body = new ProgressRequestBody(body, listener);
        }
        // enqueue returns at once. OkHttp runs the call on its dispatcher thread and calls exactly
        // one of onFailure or onResponse.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread because string() reads from the
                // network. Non-2xx statuses also arrive here rather than in onFailure. A missing
                // body becomes an empty string, which fails JSON parsing when unwrapping.
                final String result = response.body() == null ? "" : response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result, unwrap, callback);
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread. Exceptions thrown by the callback's own onResponse are caught here
     * too and rerouted to onFailure.
     */
    private static void deliver(String result, boolean unwrap, Callback callback) {
        try {
            if (!unwrap) {
                callback.onResponse(result);
                return;
            }
            JSONObject obj = new JSONObject(result);
            JSONObject data = obj.optJSONObject("data");
            // Success needs state to read as "0" (optString also turns a numeric 0 into "0") and
            // data to be an object. For example,
            // {"state":"0","data":{"uploadResultList":[{"id":1}]}} passes the JSON text
            // [{"id":1}], and a missing uploadResultList yields an empty string.
            if ("0".equals(obj.optString("state")) && data != null) {
                callback.onResponse(data.optString("uploadResultList"));
            } else {
                // For {"state":"1","msg":"too large"} with no data, the call is onFailure("too
                // large", "") because optString returns an empty string for a missing key. An
                // object data is passed as its JSON text.
                callback.onFailure(obj.optString("msg"), data == null ? obj.optString("data") : data.toString());
            }
        } catch (JSONException e) {
            // Unparsable text, including an empty body, is wrapped as an IOException and goes
            // through the single-argument onFailure.
            callback.onFailure(new IOException(e));
        } catch (IOException e) {
            // Reached only when the callback's onResponse throws.
            callback.onFailure(e);
        }
    }

    /**
     * 上传回调，每个调用方只重写需要的 onFailure
     */
    public abstract static class Callback {

        public abstract void onResponse(String response) throws IOException;

        /**
         * Default bridge that passes the exception message with null data to the two-argument
         * form, so a subclass may override just that one.
         */
        public void onFailure(IOException e) {
            onFailure(e.getMessage(), null);
        }

        /**
         * Empty by default, so failures are dropped silently unless a subclass overrides this.
         */
        public void onFailure(String errorMsg, String data) {
        }
    }

    /**
     * 统计已写出的字节数
     */
    private static class ProgressRequestBody extends RequestBody {

        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Length is read once per write, and every progress report compares against this fixed
            // total.
            final long total = contentLength();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPreExecute(total);
                }
            });
            // Counting sits beneath an Okio buffer, so write sees buffered chunks rather than each
            // small write from the multipart encoder, which keeps main-thread posts fewer.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long current = written;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: a 20,000-byte body written in chunks of 8,192, 8,192 and
                            // 3,616 posts onProgress(8192, 20000, false), then (16384, 20000,
                            // false), then (20000, 20000, true).
                            listener.onProgress(current, total, current == total);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            // Needed because without it the last buffered bytes would stay in the counting buffer,
            // never reach the socket, and the final done report would not fire.
            counting.flush();
        }
    }
}
