/*
 * Brand filter item: id and name are read-only strings, and only the selected flag can change.
 */
package com.cyvirel.esunny.mbl.newentity;

import java.io.Serializable;

/**
 * 筛选用的品牌：id、品牌名，isSelected 为筛选面板上的选中状态
 */
public class BrandListEntity implements Serializable {
    private String id;
    private String brandName;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    /**
     * This does not notify anyone; code holding the list must refresh its views itself after
     * calling it.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
