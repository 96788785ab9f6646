/*
 * Checks each response in an RxJava Flowable. Successful responses pass through unchanged, and
 * failures are raised as errors that end the stream.
 */
package com.cyvirel.esunny.mbl.common.base.transformer;

import com.ea.net.exception.EmptyException;
import com.ea.net.exception.ServerException;
import com.ea.net.response.IResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * 错误转换：成功的响应原样下发，空响应转为EmptyException，失败的响应转为ServerException
 */
public class ErrorCloudTransformer<T extends IResponse> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(@NonNull Flowable<T> upstream) {
        return upstream.map(new Function<T, T>() {
            @Override
            public T apply(@NonNull T response) throws Exception {
                // A null response becomes an EmptyException, so subscribers see the error instead
                // of a null item.
                if (response == null) {
                    throw new EmptyException("tResponse", 0);
                } else if (!response.isSuccess()) {
                    // A response that is not successful is wrapped in ServerException. The
                    // response travels with it, so handlers can inspect it.
                    throw new ServerException(response);
                }
                return response;
            }
        });
    }
}
