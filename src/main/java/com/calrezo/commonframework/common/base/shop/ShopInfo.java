/*
 * Shop record read from local storage: the fields of ShopCommonInfo plus the shop's category tags,
 * filled by JSON parsing.
 */
package com.calrezo.commonframework.common.base.shop;

import java.util.List;

/**
 * 本地保存的店铺信息：ShopCommonInfo 的字段加上店铺分类标签
 */
public class ShopInfo extends ShopCommonInfo {

    private List<TagListEntity> tagList;

    public List<TagListEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListEntity> tagList) {
        this.tagList = tagList;
    }
}
