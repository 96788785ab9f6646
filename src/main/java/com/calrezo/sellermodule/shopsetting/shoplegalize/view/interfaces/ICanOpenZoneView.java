/*
 * View contract for the city list screen: the presenter pushes the sectioned city rows and the
 * label for the current city.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.CityViewObj;

import java.util.List;

public interface ICanOpenZoneView extends ISellerCommonView {
    void setListData(List<CityViewObj> cityViewObjs);

    void setCurrentCity(String city);
}
