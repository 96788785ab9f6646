package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseClickListener;
import com.cyvirel.esunny.mbl.newentity.SearchProductEntity;

/**
 * Row actions for search products. addCartBtnOnClick gets the whole entity so units and quantity
 * can be edited.
 */
public interface ISearchProductListUnitsInterface extends BaseClickListener{
    /**
     * 去店铺中心
     * @param shopNo
     * @param shopCode
     */
    void goShopDetail(String shopNo, String shopCode);

    /**
     * 扫码
     */
    void identifyBtnOnClick();

    /**
     * 加入购物车 可以编辑 规格 数量
     */
    void addCartBtnOnClick(SearchProductEntity bean);
}
