/*
 * Marker view type for the payment-success screen; it declares no callbacks.
 */
package com.calrezo.cloudshopmodule.pay.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface OrderPaySuccessView extends MvpView{
}
