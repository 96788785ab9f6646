/*
 * Holds a name and a tagid string behind plain accessors; neither is checked, so both stay null
 * until set.
 */
package com.calrezo.sellermodule.goods.model.entity;

/**
 * desc    :保存或编辑分类的参数
 */

public class ClassifyParams {
    private String name;
    private String tagid;//不传：新建，传值：编辑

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
