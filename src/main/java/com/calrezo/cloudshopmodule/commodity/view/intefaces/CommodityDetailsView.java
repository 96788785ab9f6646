/*
 * View contract for a goods detail screen, with loading, dialog and toast hooks, a showData call
 * taking the whole detail entity, and a badge update taking a string.
 */
package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsDetailEntity;

/**
 * Description :商品详情页面
 */
public interface CommodityDetailsView  extends MvpView {

    void showLoading();

    void hideLoading();

    void showDialog(String s);

    void showToast(String s);
    /**
     * 商品相关信息
     *
     * @param data 商品信息
     */
    void showData(GoodsDetailEntity data);
    /**
     * 刷新购物车数量
     */
    void showBadgeView(String b);

}
