/*
 * Display contract for the shop info summary screen. Each setter fills one row with text from the
 * presenter, except setShopLogo, which takes an image URL.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IShopInfoSettingView extends ISellerCommonView {

    /**
     * 店铺名称
     */
    void setShopName(String s);

    /**
     * 店铺简介
     */
    void setShopIntroduction(String s);

    /**
     * 店铺logo
     */
    void setShopLogo(String url);

    /**
     * 店铺地址
     */
    void setShopAddress(String s);

    /**
     * 店铺等级
     */
    void setShopGradeLabel(String s);

    /**
     * 详细地址
     */
    void setDetailAddress(String s);

    /**
     * 消费者热线
     */
    void setConsumerHotLine(String s);

    /**
     * 其它信息
     */
    void setShopOtherInformation(String s);
}
