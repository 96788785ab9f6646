/*
 * Category linked from an ad, held as an id and name with getters only.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.entity;

/**
 * 广告跳转的分类
 */
public class AdverTagEntity {

    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
