/*
 * Composes a LifecycleTransformer built around the given view onto the upstream Flowable, so each
 * stream it is applied to passes through that transformer. The no-argument constructor leaves the
 * view null and passes null on.
 */
package com.cyvirel.esunny.mbl.http.rx;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.mvp.interfaces.MvpCommonView;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;

import org.reactivestreams.Publisher;

public class CloudCommonTransformer<T> implements FlowableTransformer<T, T> {

    private MvpCommonView mvpCommonView;

    public CloudCommonTransformer(MvpCommonView mvpCommonView){
        this.mvpCommonView = mvpCommonView;
    }

    public CloudCommonTransformer(){

    }

    @Override
    public Publisher<T> apply(@NonNull Flowable<T> upstream) {
        return upstream.compose(
                new LifecycleTransformer<T>(mvpCommonView));
    }

}
