/*
 * Plain data holder for one shop category tag, an id and a display name, as listed in ShopInfo's
 * tagList.
 */
package com.calrezo.commonframework.common.base.shop;

/**
 * 店铺分类标签
 */
public class TagListEntity {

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
