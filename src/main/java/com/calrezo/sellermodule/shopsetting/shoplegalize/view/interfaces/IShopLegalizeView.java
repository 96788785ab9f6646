/*
 * View contract for the verification screen: the presenter fills the shop and cloud sections,
 * toggles tab and ID card visibility, reports whether the area exists, and reads form fields
 * through getShopParams.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.ShopLegalizeViewObject;

import java.util.Map;

public interface IShopLegalizeView extends ISellerCommonView {

    void setShopView(ShopLegalizeViewObject viewObject);

    void setCloudView(boolean hasCloud,ShopLegalizeViewObject viewObject,boolean legalAgreement);

    void setTabVisible(boolean visible);

    void onAreaExist(boolean areaExist);

    Map<String, String> getShopParams();

    void setIdCardInfoVisible(boolean visible);
}
