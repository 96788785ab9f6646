/*
 * Mutable picture entry holding a URL string and a sort id. Because sortid is a String, sorting on
 * it without parsing puts "10" before "9".
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

/**
 * @desc 商品图片
 */


public class GoodsPicEntiy {
    private String picUrl;
    private String sortid;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSortid() {
        return sortid;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }
}
