/*
 * Holds two string fields, isSuccess and tagId, behind plain getters and setters, with no parsing
 * or checks.
 */
package com.calrezo.sellermodule.goods.model.entity;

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
