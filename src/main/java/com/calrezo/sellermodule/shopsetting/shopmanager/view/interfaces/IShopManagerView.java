/*
 * View contract for the shop management screen: the presenter pushes shop id, name, introduction
 * and logo, then status strings and content for the icon, story, ads, pay model, location,
 * legalization and home delivery sections.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IShopManagerView extends ISellerCommonView{
    void setShopId(String shopId);
    void setShopName(String shopName);
    void setShopIntroduction(String shopIntroduction);
    void setShopLogo(String shopLogo);
    void setShopInfoSettingStatus(String status);
    void setShopIcon(String status,String icon,String webUrl,String desc);
    void showMyStory(String status,String webUrl,String content);
    void showAdvertisementManageContent(String content);
    void showPayModelContent(String content);
    void showBusinessLocationSetting();
    void setShopLegalizeStatus(String status);
    void setHomeDeliveryStatus(String HomeDeliveryStatus);

}
