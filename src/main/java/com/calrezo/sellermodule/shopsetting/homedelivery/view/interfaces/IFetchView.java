/*
 * Contract for the pickup settings screen. Setters fill an enabled flag, the service and daily
 * times, the address, GPS text and contact details; getters read them back.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IFetchView extends ISellerCommonView {
    void setStatus(boolean enable);
    void setServiceTime(String serviceTime);
    void setDayTime(String dayTime);
    /**
     * Alternative to the single-string form, taking the start and end times separately.
     */
    void setDayTime(String startTime,String endTime);
    void setFetchAddress(String address);
    void setFetchDetailAddress(String detailAddress);
    void setContact(String contact);
    void setPhone(String phone);
    /**
     * Exit permission flag; its effect lies with the implementer.
     */
    void setCanExit(boolean canExit);

    boolean isOpen();
    String getServiceTime();
    String getDayTime();
    String getGPSLocation();
    void setGPSLocation(String text);
    String getFetchAddress();
    String getFetchDetailAddress();
    String getContact();
    String getPhone();
}
