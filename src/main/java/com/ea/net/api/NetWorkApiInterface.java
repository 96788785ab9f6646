/*
 * Declares one streaming GET that returns the raw body; the full address comes from the @Url
 * argument.
 */
package com.ea.net.api;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载接口
 */
public interface NetWorkApiInterface {

    @Streaming
    @GET
    Flowable<ResponseBody> download(@Url String url);
}
