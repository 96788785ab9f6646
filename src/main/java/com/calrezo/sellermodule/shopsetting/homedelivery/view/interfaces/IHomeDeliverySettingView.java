/*
 * Contract for the home-delivery settings screen. It shows the status, zone, location, timeliness,
 * fee, minimum order and time values as text, and exposes the open state and timeliness for
 * reading back.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IHomeDeliverySettingView extends ISellerCommonView {
    void setStatus(boolean enable);
    void setDeliveryZone(String deliveryZone);
    void setBusinessLocation(String businessLocation);
    void setDeliveryTimeliness(String deliveryTimeliness);
    void setDeliveryFee(String deliveryFee);
    void setDeliveryMinMoney(String deliveryMinMoney);
    void setDeliveryTime(String deliveryTime);
    /**
     * Overload taking the start and end separately instead of one preformatted string.
     */
    void setDeliveryTime(String startTime, String endTime);
    void setCanExit(boolean b);
    boolean isOpen();
    String getDeliveryTimeliness();
}
