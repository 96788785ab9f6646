/*
 * Pairs a category id with its sort number; both are set only by the constructor, and no setter
 * can change them afterwards.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 分类排序项：分类 id 与排序序号（tagsort.do 的 json 列表元素）
 */
public class GoodsClassifyGoodsSortEntity {

    private String tagid;
    private int sort;

    public GoodsClassifyGoodsSortEntity(String tagId, int sort) {
        this.tagid = tagId;
        this.sort = sort;
    }

    public String getTagId() {
        return tagid;
    }

    public int getSort() {
        return sort;
    }
}
