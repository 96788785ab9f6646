/*
 * Holds the result of adding a classify tag: a success flag and the new tag id, both kept as
 * strings.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

public class AddClassifyEntity {

    private String isSuccess;
    private String tagId;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

}
