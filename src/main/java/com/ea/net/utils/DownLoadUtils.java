/*
 * Downloads a URL through the shared Retrofit API service, writes the bytes out, and emits the
 * write result, verified against an MD5 when one is given. All three downloadFile overloads build
 * the same chain: the response body becomes a byte stream, FileUtils writes the stream, a filter
 * checks the MD5 and deletes a mismatching file, and SchedulerTransformer is applied last.
 * Failures are filtered out rather than mapped to false, so a subscriber sees completion with no
 * item instead of false. The second overload asks the singleton for a service wired to a progress
 * listener; the third writes to a caller's OutputStream.
 */
package com.ea.net.utils;

import android.text.TextUtils;

import com.ea.net.api.NetWorkApiInterface;
import com.ea.net.api.NetWorkRetrofitSingleton;
import com.ea.net.interceptor.DownloadProgressInterceptor;
import com.ea.net.transformer.SchedulerTransformer;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * description ：下载帮助类
 */

public class DownLoadUtils {

    /**
     * 下载文件
     */
    public static Flowable<Boolean> downloadFile(String url, final String path, final String filename, final String md5) {
        // Each call fetches the service from the singleton; the cast throws ClassCastException if
        // the service does not implement NetWorkApiInterface.
        NetWorkApiInterface apiService = (NetWorkApiInterface) NetWorkRetrofitSingleton.getInstance().getHttpApiService();
        return apiService.download(url)
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        // Hands the body's stream to the next map, where FileUtils.writeFile
                        // consumes it.
                        return responseBody.byteStream();
                    }
                })
                .map(new Function<InputStream, Boolean>() {
                    @Override
                    public Boolean apply(InputStream inputStream) throws Exception {
                        return FileUtils.writeFile(inputStream, path, filename);
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        // A null or empty md5 skips verification and passes the write result
                        // straight through. Example: the write returns true but the digest
                        // differs, so the file is deleted, test returns false, and nothing is
                        // emitted.
                        if(!TextUtils.isEmpty(md5)) {
                            File file = new File(path, filename);
                            // TextUtils.equals is null-safe and exact, so md5 must match MD5Util's
                            // output character for character, including case.
                            boolean isComplete = TextUtils.equals(MD5Util.md5(file), md5);
                            if (!isComplete) {
                                FileUtils.delete(file);
                            }
                            // The file is deleted on a mismatch even when the write itself
                            // reported false. An item passes only if both the write and the check
                            // succeed.
                            return isComplete && aBoolean;
                        } else{
                            return aBoolean;
                        }
                    }
                })
                .compose(new SchedulerTransformer<Boolean>());
    }

    /**
     * 下载文件(带进度条回调接口)
     */
    public static Flowable<Boolean> downloadFile (String url, final String path, final String filename,
                                                  final String md5, DownloadProgressInterceptor.DownloadProgressListener downloadProgressListener){
        // Same chain as above; only the service differs, obtained with the listener so that
        // download progress is reported to it.
        NetWorkApiInterface apiService = (NetWorkApiInterface) NetWorkRetrofitSingleton.getInstance().getHttpApiService(downloadProgressListener);
        return apiService.download(url)
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .map(new Function<InputStream, Boolean>() {
                    @Override
                    public Boolean apply(InputStream inputStream) throws Exception {
                        return FileUtils.writeFile(inputStream, path, filename);
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        if(!TextUtils.isEmpty(md5)) {
                            File file = new File(path, filename);
                            boolean isComplete = TextUtils.equals(MD5Util.md5(file), md5);
                            if (!isComplete) {
                                FileUtils.delete(file);
                            }
                            return isComplete && aBoolean;
                        } else{
                            return aBoolean;
                        }
                    }
                })
                .compose(new SchedulerTransformer<Boolean>());
    }

    /**
     * 下载文件
     */
    public static Flowable<Boolean> downloadFile(String url, final OutputStream outputStream, final String md5,
                                                 final String key) {
        NetWorkApiInterface apiService = (NetWorkApiInterface) NetWorkRetrofitSingleton.getInstance().getHttpApiService();
        return apiService.download(url)
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .map(new Function<InputStream, Boolean>() {
                    @Override
                    public Boolean apply(InputStream inputStream) throws Exception {
                        // Writes into the caller's stream instead of a path.
                        return FileUtils.writeFile(inputStream, outputStream);
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        if (!TextUtils.isEmpty(md5)) {
                            // Verification reads a file in the webCache disk cache directory named
                            // key plus .0, not the stream just written. The check passes only if
                            // that file holds the expected bytes when the filter runs.
                            File file = new File(FileUtils.getDiskCacheDir("webCache"), key + ".0");
                            boolean isComplete = TextUtils.equals(MD5Util.md5(file), md5);
                            if (!isComplete) {
                                FileUtils.delete(file);
                            }
                            return isComplete && aBoolean;
                        } else {
                            return aBoolean;
                        }
                    }
                })
                .compose(new SchedulerTransformer<Boolean>());
    }
}
