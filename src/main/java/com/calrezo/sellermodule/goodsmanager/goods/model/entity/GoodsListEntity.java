/*
 * Holds one page of a goods list as parsed from a response: the items arrive in either list or
 * goodsList, and isLast() turns the isLast string flag into a boolean for paging.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;
import java.util.List;
/**
 * 商品列表分页数据，list 与 goodsList 二选一，isLast 为 "0" 表示还有下一页
 */
public class GoodsListEntity {
    private List<GoodsEntity> list;
    private List<GoodsEntity> goodsList;
    private String isLast;
    private int isAutoRecommend;

    public List<GoodsEntity> getList() {
        return list;
    }

    public void setList(List<GoodsEntity> list) {
        this.list = list;
    }

    public List<GoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public int getIsAutoRecommend() {
        return isAutoRecommend;
    }

    public void setIsAutoRecommend(int isAutoRecommend) {
        this.isAutoRecommend = isAutoRecommend;
    }

    /**
     * 是否最后一页
     */
    public boolean isLast() {
        // Only the exact string "0" means more pages follow; null or any other value counts as the
        // last page, so a missing flag stops paging.
        return !"0".equals(isLast);
    }
}
