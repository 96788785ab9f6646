/*
 * One grid photo. Its path is fixed at construction, while the selected flag can be changed
 * through setSelected.
 */
package com.calrezo.cloudshopmodule.pickgoods.view.viewobj;


/**
 * 选择图片页的一张图片.
 */
public class PhotoViewObj {

    private String path;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public PhotoViewObj(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
