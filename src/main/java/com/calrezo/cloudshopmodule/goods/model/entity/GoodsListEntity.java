/*
 * Holds one page of a goods-list reply: a last-page flag, a total, a cart item count and the
 * page's goods, kept just as they were set. The empty subclasses give each list type its own event
 * class, which is how each presenter picks out its own replies.
 */
package com.calrezo.cloudshopmodule.goods.model.entity;

import java.util.List;

/**
 * @info EventBus将接口返回结果传递给UI组件
 */
public class GoodsListEntity {

    /**
     * The presenters treat only the string "0" as meaning more pages follow; null or any other
     * value ends paging.
     */
    protected String isLast;
    protected String total;
    protected String cartGoodsNum;
    protected List<GoodsEntity> goodsList;

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCartGoodsNum() {
        return cartGoodsNum;
    }

    public void setCartGoodsNum(String cartGoodsNum) {
        this.cartGoodsNum = cartGoodsNum;
    }

    public List<GoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GoodsListEntity{");
        sb.append("isLast='").append(isLast).append('\'');
        sb.append(", total='").append(total).append('\'');
        sb.append(", cartGoodsNum='").append(cartGoodsNum).append('\'');
        sb.append(", goodsList=").append(goodsList);
        sb.append('}');
        return sb.toString();
    }
}
