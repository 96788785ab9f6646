/*
 * View contract through which the ad settings presenter supplies the list of ad rows to show.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.ad.view.viewobj.AdListViewObj;

import java.util.List;

public interface IShopAdSettingView extends ISellerCommonView {

	void setData(List<AdListViewObj> resp);
}
