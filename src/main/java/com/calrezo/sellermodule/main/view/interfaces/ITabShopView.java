/*
 * Declares the operations a shop tab view exposes: ending a pull refresh, setting the title and
 * header data, closing the marquee, filling the function grid, carousel and advert lists, toggling
 * a loading indicator and showing a home-page advertisement dialog.
 */
package com.calrezo.sellermodule.main.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;

import java.util.List;

public interface ITabShopView extends MvpView {

    void refreshComplete();

    void setTitle(String shopName);

    void setHeadData(TabShopEntity data);

    void closeMarquee();

    void setFunctionList(List<TabShopIconEntity> list);

    void setCarouselList(List<TabShopIconEntity> list);

    void setAdvertFunctionsList(List<TabShopIconEntity> list);

    void setAdvertShowList(List<TabShopIconEntity> list);

    void showLoading();

    void hideLoading();

    void showHomePageAdvertisementDialog(TabShopEntity advertisementEntity);
}
