/*
 * Read-only tag with an id, a name and a selected value. The selected value is a string, so check
 * it by comparing text.
 */
package com.calrezo.cloudshopmodule.pickgoods.model.entitys;


/**
 * 商品分类标签, selected "1" 为默认.
 */
public class TagEntity {

    private String tagId;
    private String tagName;
    private String selected;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getSelected() {
        return selected;
    }
}
