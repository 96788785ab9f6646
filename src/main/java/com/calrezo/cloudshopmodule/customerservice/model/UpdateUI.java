/*
 * Immutable message carrying one image path, set once in the constructor.
 */
package com.calrezo.cloudshopmodule.customerservice.model;


/**
 * 下载好的图片, 通知界面显示.
 */
public class UpdateUI {

    private String path;

    public String getPath() {
        return path;
    }
    public UpdateUI(String path) {
        this.path = path;
    }
}
