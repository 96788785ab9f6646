/*
 * Plain holder for two int values, a success flag and a tag id, each read and written through
 * accessors without any checks.
 */
package com.calrezo.sellermodule.goodsmanager.classifymanager.classifyentity;

public class TagEditEntity {

    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    private int tagId;
}
