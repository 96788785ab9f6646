/*
 * Holds two int counts and a list of TagListEntity items behind plain accessors. The counts
 * default to 0 and the list to null when they are never set. The setter stores the given list
 * reference and the getter returns that same reference, so no copy is made.
 */
package com.calrezo.sellermodule.goods.model.entity;

import com.calrezo.commonframework.common.base.shop.TagListEntity;

import java.util.List;

/**
 * desc    :分类信息
 */

public class CLassifyDialogEntity {
    private int shopGoodsNum;
    private int starUnitGoodsNum;
    private List<TagListEntity> tagList;

    public int getShopGoodsNum() {
        return shopGoodsNum;
    }

    public void setShopGoodsNum(int shopGoodsNum) {
        this.shopGoodsNum = shopGoodsNum;
    }

    public int getStarUnitGoodsNum() {
        return starUnitGoodsNum;
    }

    public void setStarUnitGoodsNum(int starUnitGoodsNum) {
        this.starUnitGoodsNum = starUnitGoodsNum;
    }

    public List<TagListEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListEntity> tagList) {
        this.tagList = tagList;
    }
}
