/*
 * Serializable preset logo entry holding an image url and an isSelected flag, which defaults to
 * false until setIsSelected is called.
 */
package com.calrezo.seller2.shop.model;

import java.io.Serializable;

/**
 * 预置店标图片
 */
public class LogoPicModel implements Serializable {

    private String url;
    private boolean isSelected;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
