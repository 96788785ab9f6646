/*
 * Applies a fixed chain of transformers to a Flowable: the scheduler transformer, then the
 * error-response transformer, then a lifecycle binding when the held object is a
 * LifecycleProvider. The binding ends the stream with that lifecycle. Any other object, including
 * null from the no-argument constructor, gets only the first two transformers and a log warning.
 */
package com.calrezo.sellermodule.common.transform;

import com.ea.net.transformer.SchedulerTransformer;
import com.ea.net.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;

import org.reactivestreams.Publisher;

/**
 * error逻辑转换
 * thead 事件转换
 */
public class DefaultResponseTransformer<T> implements FlowableTransformer<T, T> {

    //RxJava 内存泄漏防治 方案
    private Object view;


    public DefaultResponseTransformer(Object view) {
        this.view = view;
    }

    /**
     * view stays null here, so apply always takes the unbound branch.
     */
    public DefaultResponseTransformer() {
    }

    @Override
    public Publisher<T> apply(@NonNull Flowable<T> upstream) {
        if (view instanceof LifecycleProvider) {
            return upstream
                    .compose(new SchedulerTransformer<>())
                    .compose(new ErrorResponseTransformer<>())
                    .compose((((LifecycleProvider) view)).<T>bindToLifecycle());
        } else {
            LogUtils.i("请注意 【"+ view +"】 对象没有实现 LifecycleProvider  接口  ,容易造成Rxjava 的内存泄漏 ");
            return upstream
                    .compose(new SchedulerTransformer<>())
                    .compose(new ErrorResponseTransformer<>());
        }
    }
}
