/*
 * Holds one page of the first-listing goods response: that page's goods list and an isLast flag,
 * which its comment describes as marking the last page.
 */
package com.calrezo.sellermodule.start.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 首次上架数据
 */

public class FirstPutawayEntity implements Serializable{

    /**
     * Stored as a String rather than a boolean, so callers compare it against the server's text
     * value.
     */
    private String isLast; //是否是最后一页
    private List<PutawayGoodsEntity> goodsList; //当页数据

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public List<PutawayGoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<PutawayGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public String toString() {
        return "FirstPutawayEntity{" +
                "isLast='" + isLast + '\'' +
                ", goodsList=" + goodsList +
                '}';
    }
}
