/*
 * Contract for a start/end time screen, implemented by DeliveryTimeActivity. The title setters let
 * one screen serve different time pairs.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IDeliveryTimeView extends ISellerCommonView {
    void setDeliveryStartTime(String startTime);
    String getDeliveryStartTime();
    void setDeliveryEndTime(String endTime);
    String getDeliveryEndTime();

    void setFirstTitle(String title);
    void setSecondTitle(String title);

    void setActivityTitle(String title);
}
