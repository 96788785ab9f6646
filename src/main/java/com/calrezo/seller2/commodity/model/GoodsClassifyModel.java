/*
 * Serializable bean for a custom goods tag: id, name, type and goods count. AddGoodsFragment
 * receives two of these through its arguments and uses their tag ids in requests.
 */
package com.calrezo.seller2.commodity.model;

import java.io.Serializable;

/**
 * 自定义商品分类（taglist.do）
 */
public class GoodsClassifyModel implements Serializable {

    /**
     * Tag id sent with requests that list the goods under this tag or add goods to it.
     */
    private int tagId;
    private String tagName;
    private int type;
    private int goodsCount;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

}
