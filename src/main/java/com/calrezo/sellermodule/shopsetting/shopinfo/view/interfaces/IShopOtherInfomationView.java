/*
 * Lets a presenter fill the other-information screen's location, business area, major consumer and
 * shop type fields as text.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces;

import com.calrezo.sellermodule.shopsetting.common.base.IBaseShopSettingView;

/**
 * 其他信息修改界面
 */
public interface IShopOtherInfomationView extends IBaseShopSettingView{
    void setLocation(String location);
    void setBusinessArea(String businessArea);
    void setMajorConsumer(String majorConsumer);
    void setShopType(String shopType);
}
