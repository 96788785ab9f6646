/*
 * Contract for the send-service overview, showing the home-delivery and pickup status as text.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface ISendServiceSettingView extends ISellerCommonView {
    void setSendToHomeStatus(String status);
    void setFetchStatus(String status);
}
