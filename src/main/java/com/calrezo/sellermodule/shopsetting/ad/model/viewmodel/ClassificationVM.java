/*
 * Display wrapper for one selectable tag, built from a ClassificationEntity, with a selection flag
 * that starts false.
 */
package com.calrezo.sellermodule.shopsetting.ad.model.viewmodel;

import com.calrezo.sellermodule.shopsetting.ad.model.entity.ClassificationEntity;

/**
 * 分类选择标签
 */

public class ClassificationVM {
    private String name;
    private String num;
    private String tagId;
    private String tagName;
    private boolean isSelect = false;

    public ClassificationVM(ClassificationEntity entity) {
        // The entity's tag name is kept as name; the label actually shown comes from getTagName
        // below.
        this.name = entity.getTagName();
        this.num = entity.getGoodsNum();
        this.tagId = entity.getTagId();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public String getTagName() {
        // Built on each call from name and num, so name "Shoes" with num "12" gives "Shoes (12)",
        // and a null num prints as "null".
        return name + " (" + num + ")";
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
