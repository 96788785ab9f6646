/*
 * Wraps a Flowable of IResponse values with the shared SchedulerTransformer and
 * ErrorCloudTransformer. When the supplied view is a LifecycleProvider, it also binds the stream
 * to that view's lifecycle so the stream ends with it.
 */
package com.cyvirel.esunny.mbl.common.base.transformer;

import com.ea.net.response.IResponse;
import com.ea.net.transformer.SchedulerTransformer;
import com.ea.net.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;

import org.reactivestreams.Publisher;

/**
 * 默认的转换器：切换线程、处理错误，view 实现了 LifecycleProvider 时绑定其生命周期
 */
public class DefaultCloudTransformer<T extends IResponse> implements FlowableTransformer<T, T> {

    private Object view;

    public DefaultCloudTransformer(Object view) {
        this.view = view;
    }

    public DefaultCloudTransformer() {

    }

    @Override
    public Publisher<T> apply(@NonNull Flowable<T> upstream) {
        Flowable flowable;
        // A null view from the no-argument constructor fails this check and takes the else branch.
        // That branch logs a warning and applies the error step before the scheduler step, the
        // reverse of the bound branch.
        if (view instanceof LifecycleProvider) {
            flowable = upstream.compose(new SchedulerTransformer<T>()).
                    compose(new ErrorCloudTransformer<T>()).
                    compose(((LifecycleProvider) view).bindToLifecycle());
        } else {
            LogUtils.i("请注意 【" + view + "】 对象没有实现 LifecycleProvider  接口"
                    + "  ,容易造成Rxjava " + "的内存泄漏 ");
            flowable = upstream.compose(new ErrorCloudTransformer<T>())
                    .compose(new SchedulerTransformer<T>());
        }

        return flowable;
    }
}
