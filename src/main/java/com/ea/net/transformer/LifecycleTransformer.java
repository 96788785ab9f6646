/*
 * When the view is a LifecycleProvider, binds the stream to it through RxLifecycle's
 * bindToLifecycle, so the stream ends at the matching lifecycle event. Any other view, null
 * included, gets a logged notice and the stream back unchanged.
 */
package com.ea.net.transformer;

import com.ea.net.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * view 实现了 LifecycleProvider 时把请求绑定到它的生命周期（防止 RxJava 内存泄漏），否则原样返回
 */
public class LifecycleTransformer<T> implements FlowableTransformer<T, T> {

    private final Object view;

    public LifecycleTransformer(Object view) {
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Publisher<T> apply(Flowable<T> upstream) {
        if (view instanceof LifecycleProvider) {
            return upstream.compose(((LifecycleProvider) view).<T>bindToLifecycle());
        }
        LogUtils.i("请注意 【" + view + "】 对象没有实现 LifecycleProvider 接口，容易造成Rxjava 的内存泄漏");
        return upstream;
    }
}
