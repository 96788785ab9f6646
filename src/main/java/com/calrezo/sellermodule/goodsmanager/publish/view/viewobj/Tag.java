/*
 * An immutable pair of tag id and tag name; because it is Serializable, it can be put into an
 * Intent or Bundle as an extra.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.viewobj;

import java.io.Serializable;

/**
 * 商品分类（选择分类页返回 return_data）
 */
public class Tag implements Serializable {

    private String tagId;
    private String tagName;

    public Tag(String tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
