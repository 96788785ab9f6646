/*
 * View contract for the business location screen: exposes the Baidu map and lets the presenter set
 * the action button's state and text.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

import com.baidu.mapapi.map.BaiduMap;
import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IShopBusinessLocationView extends ISellerCommonView {
    BaiduMap getBaiduMap();

    void setButtonEnable(boolean enable);

    void setButtonTxt(String buttonTxt);
}
