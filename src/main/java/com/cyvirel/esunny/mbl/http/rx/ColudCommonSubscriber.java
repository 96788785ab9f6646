/*
 * Switches the view's loading indicator off after completion and after the inherited error
 * handling; unlike the parent it calls the view without a null check, so the view must be
 * non-null.
 */
package com.cyvirel.esunny.mbl.http.rx;

import android.support.annotation.NonNull;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;

public class ColudCommonSubscriber<T> extends CloudDefaultSubscriber<T>{

    public ColudCommonSubscriber(@NonNull BaseCloudCommonView mvpCommonView) {
        super(mvpCommonView);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        mvpCommonView.loading(false);
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        super.onError(e);
        mvpCommonView.loading(false);
    }
}
