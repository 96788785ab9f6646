/*
 * Contract for the minimum delivery amount screen: one text value written and read back.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IMinDeliveryMoneyView extends ISellerCommonView {
    void setMinMoney(String minMoney);
    String getMinMoney();
}
