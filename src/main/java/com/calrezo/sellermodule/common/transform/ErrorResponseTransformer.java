/*
 * Flowable transformer that passes items through unchanged unless an item is an IResponse whose
 * isSuccess returns false. In that case map throws a ServerException wrapping the response, which
 * ends the stream through onError. Items of other types are never checked.
 */
package com.calrezo.sellermodule.common.transform;

import com.ea.net.exception.ServerException;
import com.ea.net.response.IResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * error逻辑转换：服务端返回失败状态的Response转成ServerException，交给订阅者的onError处理
 */
public class ErrorResponseTransformer<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(@NonNull Flowable<T> upstream) {
        return upstream.map(new Function<T, T>() {
            @Override
            public T apply(@NonNull T t) throws Exception {
                // The instanceof guard lets the same transformer sit on a stream of any element
                // type.
                if (t instanceof IResponse && !((IResponse) t).isSuccess()) {
                    throw new ServerException((IResponse<?>) t);
                }
                return t;
            }
        });
    }
}
