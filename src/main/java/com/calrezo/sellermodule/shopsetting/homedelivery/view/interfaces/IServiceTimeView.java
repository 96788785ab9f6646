/*
 * Contract for the service-time view; it extends MvpView directly and receives one checked flag
 * per option.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

import java.util.List;

public interface IServiceTimeView extends MvpView {

    void showcase(List<Boolean> checked);
}
