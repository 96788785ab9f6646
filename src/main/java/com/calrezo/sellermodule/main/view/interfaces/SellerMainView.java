/*
 * Callbacks that the seller home screen implements so its data can be applied: ending a
 * pull-to-refresh, setting the title, header, function grid and footer, and showing the save-money
 * and advertisement dialogs.
 */
package com.calrezo.sellermodule.main.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;

import java.util.List;

/**
 * 主页views
 */
public interface SellerMainView extends ISellerCommonView{

    void refreshComplete();

    void setTitle(String title);

    void setHeadData(TabShopEntity tabShopEntity);

    void showSaveMoneyDialog(TabShopEntity tabShopEntity);

    void setFunctionList(List<TabShopIconEntity> list);

    void setFooterData(TabShopIconEntity tabShopIconEntity);

    void showHomePageAdvertisementDialog(TabShopEntity tabShopEntity);
}
