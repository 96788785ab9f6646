/*
 * View contract for the shop ad manager: it updates ad states for the whole list or for one item,
 * takes the preview URL from the list entity, shows a load failure message and toggles a progress
 * bar.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListReqEntity;

import java.util.List;

public interface IUIShopAdManagerView extends ISellerCommonView {
    void updateAdState(List<ShopAdListItemReqEntity> shopAdListItem);
    void updateAdStateUI(ShopAdListItemReqEntity shopAdListItem);
    void updatePreviewUrl(ShopAdListReqEntity shopAdListReqEntity);
    void onLoadedAdListFail(String errorMsg);
    void showProgressBar(boolean isShow);
}
