/*
 * View contract used by SimplePublishGoodsPresenter: the setters fill image, description, price
 * and inventory, and the getters supply the strings that clickPublish checks for emptiness.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface ISimplePublishView extends MvpView{
    public void setGoodsImg(String imgUrl);
    public void setGoodsDescription(String description);
    public void setGoodsPrice(String price);
    public void setGoodsInventory(String inventory);
    public String getGoodsPrice();
    public String getGoodsInventory();





}
