/*
 * Carries the name and tagid values sent when adding a classify tag, as plain get/set pairs.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

/**
 * 添加分类请求参数
 */

public class ClassifyParams {
    private String name;
    private String tagid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }
}
