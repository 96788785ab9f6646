/*
 * Target for parsing the tag-list reply in ShopInfoService, which reads only tagList from it. It
 * also carries two goods counts as ints.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import com.calrezo.commonframework.common.base.shop.TagListEntity;

import java.util.List;

/**
 * 显示传参到自定义dialog
 */

public class CLassifyDialogEntity {
    /**
     * Primitive counts default to 0 when never set.
     */
    private int shopGoodsNum;
    private int starUnitGoodsNum;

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

    /**
     * Holds the tag entries that ShopInfoService attaches to the shop info before saving it.
     */
    private List<TagListEntity> tagList;

    public List<TagListEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListEntity> tagList) {
        this.tagList = tagList;
    }
}
