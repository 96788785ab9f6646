/*
 * Callbacks an order-confirmation screen implements to receive the receiver address, the coupon,
 * fee and total amounts as ready-made strings, and the settle entries, plus a close request.
 */
package com.calrezo.cloudshopmodule.shopcart.viewui.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.shopcart.model.entity.ReceiverInfoEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleListEntity;

import java.util.List;

public interface IConfirmOrderView extends MvpView {
    void finish();

    void setAddress(ReceiverInfoEntity entity);

    void setTotalCoupon(String dem);

    void setTotalFee(String  fee);

    void setTotalMoney(String money);

    void setOrderData(List<SettleListEntity> data);
}
