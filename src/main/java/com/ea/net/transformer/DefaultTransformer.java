/*
 * Moves the request to the io thread with results on the main thread, then unwraps each IResponse
 * into its content, so the checks below run on the main thread. A thrown exception ends the stream
 * at the subscriber's onError.
 */
package com.ea.net.transformer;

import com.ea.net.exception.EmptyException;
import com.ea.net.exception.ServerException;
import com.ea.net.response.IResponse;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

/**
 * 切换线程并取出 data：返回为空抛 EmptyException，失败抛 ServerException
 */
public class DefaultTransformer<T> implements FlowableTransformer<IResponse<T>, T> {

    @Override
    public Publisher<T> apply(Flowable<IResponse<T>> upstream) {
        return upstream.compose(new SchedulerTransformer<IResponse<T>>())
                .map(new Function<IResponse<T>, T>() {
                    @Override
                    public T apply(IResponse<T> response) throws Exception {
                        if (response == null) {
                            throw new EmptyException("response is null", -10001);
                        }
                        // Success is checked before content, so a failed response with no content
                        // still raises ServerException.
                        if (!response.isSuccess()) {
                            throw new ServerException(response);
                        }
                        if (response.getContent() == null) {
                            // A successful response with null content keeps its own code and
                            // message in the exception.
                            throw new EmptyException(response.getMessage(), response.getCode());
                        }
                        return response.getContent();
                    }
                });
    }
}
