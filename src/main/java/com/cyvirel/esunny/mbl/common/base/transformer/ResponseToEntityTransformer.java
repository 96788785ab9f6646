/*
 * Applies SchedulerTransformer, then passes each successful IResponse through unchanged and turns
 * any other response into an error on the stream. Subscribers therefore receive only responses
 * whose isSuccess is true.
 */
package com.cyvirel.esunny.mbl.common.base.transformer;

import com.ea.net.exception.EmptyException;
import com.ea.net.exception.ServerException;
import com.ea.net.response.IResponse;
import com.ea.net.transformer.SchedulerTransformer;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/** 全路相应 转换 为 实体类型  自定义转换器
 * @param <T>
 */
public class ResponseToEntityTransformer<T extends IResponse> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(@NonNull Flowable<T> upstream) {

        return upstream.compose(new SchedulerTransformer<T>())
                .compose(new FlowableTransformer<T, T>() {
                    @Override
                    public Publisher<T> apply(@NonNull Flowable<T> upstream) {

                        return upstream.map(new Function<T, T>() {
                            @Override
                            public T apply(@NonNull T response) throws Exception {
                                // A null element raises EmptyException, and a non-null one whose
                                // isSuccess is false raises ServerException carrying that
                                // response. Either one ends the Flowable with an error instead of
                                // emitting an item.
                                if (response != null && response.isSuccess()) {
                                    return response;
                                } else if (response == null) {
                                    throw new EmptyException("tResponse", 0);
                                } else {
                                    throw new ServerException(response);
                                }
                            }
                        });
                    }
                });

    }

}
