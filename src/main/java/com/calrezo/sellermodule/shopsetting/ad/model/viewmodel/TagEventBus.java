/*
 * Event carrying a chosen category's name and id. Both are set once in the constructor.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.viewmodel;

/**
 * 选择分类后发出的事件
 */
public class TagEventBus {

    private String tagName;
    private String tagId;

    /**
     * Arguments come in the order name, then id. Swapping them compiles fine but mislabels the
     * tag.
     */
    public TagEventBus(String tagName, String tagId) {
        this.tagName = tagName;
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
