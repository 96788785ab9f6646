/*
 * Shop category entry with its id, name and goods count, all strings with getters only.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.entity;

/**
 * 店铺分类（taglist.do）
 */
public class ClassificationEntity {

    private String tagId;
    private String tagName;
    private String goodsNum;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }
}
