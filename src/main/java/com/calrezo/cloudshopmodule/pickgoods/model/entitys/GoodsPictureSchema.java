/*
 * Holds one goods picture as read from JSON by Gson and can be serialized. The stored fields are a
 * prefix URL, a suffix URL, a thumbnail URL and a sort id.
 */
package com.calrezo.cloudshopmodule.pickgoods.model.entitys;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商品图片
 */

public class GoodsPictureSchema implements Serializable {

    @SerializedName("prefixUrl")
    private String prefixUrl;

    @SerializedName("suffixUrl")
    private String suffixUrl;

    /**
     * The JSON key is picUrl and fills thumbUrl; because of the annotation, renaming the field
     * does not change the JSON name.
     */
    @SerializedName("picUrl")
    private String thumbUrl;

    @SerializedName("sortid")
    private String sortid;

    /**
     * Sets only thumbUrl; prefixUrl, suffixUrl and sortid stay null.
     */
    public GoodsPictureSchema(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * A no-argument constructor lets Gson create the object before it fills the annotated fields.
     */
    public GoodsPictureSchema() {
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public String getSuffixUrl() {
        return suffixUrl;
    }

    public void setSuffixUrl(String suffixUrl) {
        this.suffixUrl = suffixUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getSortid() {
        return sortid;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }
}
