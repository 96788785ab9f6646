/*
 * Handler for actions on a single product row: open a shop's detail by shop number, start code
 * scanning, or add a SingleProductModel to the cart.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.product.model.SingleProductModel;

public interface ISingleProductHandler {

    /**
     * 去店铺中心
     * @param shopNo
     */
    void goShopDetail(String shopNo);

    /**
     * 扫码
     */
    void identifyBtnOnClick();


    /**
     * 加入购物车
     */
    void addCartBtnOnClick(SingleProductModel model);
}
