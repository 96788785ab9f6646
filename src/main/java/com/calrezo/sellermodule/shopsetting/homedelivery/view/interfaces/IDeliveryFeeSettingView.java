/*
 * Contract for the delivery-fee screen, implemented by DeliveryFeeSettingActivity: the fee text
 * plus a switchable reduce-money amount whose visibility doubles as its on/off state.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IDeliveryFeeSettingView extends ISellerCommonView {
    void setDeliveryFee(String deliveryFee);
    String getDeliveryFee();
    void setReduceMoneyVisible(boolean visible);
    boolean getReduceMoneyVisible();
    void setReduceMoney(String reduceMoney);
    String getReduceMoney();
}
