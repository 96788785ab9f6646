/*
 * One entry in the category popup list: a tag id and its display name, both Strings with getters
 * and setters.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;
/**
 * 分类弹窗列表项
 */
public class ClassifyListEntityVm {
    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
