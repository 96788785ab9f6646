/*
 * Presenter base that subscribes itself to the default EventBus while a view is attached, keeping
 * a typed view reference for its event handlers, and unsubscribes and drops that view on detach.
 */
package com.calrezo.sellermodule.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.cyvirel.baseframework.mvp.presenter.Presenter;

import org.greenrobot.eventbus.EventBus;

public class CommonEventBusPresenter<V extends MvpView> extends Presenter<V> {

    protected V mView;

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    @Override
    protected void onAttachView(V view) {
        super.onAttachView(view);
        // The view is stored before registering, so any event delivered during registration
        // already finds it.
        mView = view;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Unregistering comes before clearing mView, so handlers stop receiving events before the
        // view goes away.
        EventBus.getDefault().unregister(this);
        mView = null;
    }

}
