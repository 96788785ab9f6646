/*
 * Declares a simple publish view: the presenter sets price, inventory, description and image, and
 * reads price and inventory back as strings.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface ISimplePublishView extends ISellerCommonView {
    void setGoodsPrice(String price);

    void setGoodsInventory(String inventory);

    void setGoodsDescription(String description);

    void setGoodsImg(String imgPath);

    String getGoodsPrice();

    String getGoodsInventory();



}
