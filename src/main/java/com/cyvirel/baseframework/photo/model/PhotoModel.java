/*
 * Holds one album image as a local path fixed at construction, plus a selection flag that starts
 * false.
 */
package com.cyvirel.baseframework.photo.model;

/**
 * 相册中的一张图片：本地路径与是否选中
 */
public class PhotoModel {

    private String url;
    private boolean isSelect;

    public PhotoModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
