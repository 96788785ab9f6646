/*
 * Serializable node of a category tree. Each category has an id, a name, a selection flag and a
 * list of child categories of the same type, so the whole tree can travel in a Bundle.
 */
package com.calrezo.seller2.commodity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类（assets/GoodsClass.json）
 */
public class GoodsCategoryModel implements Serializable {

    private int cateID;
    private String className;
    private boolean isNeedSelected;
    /**
     * Child categories; this stays null unless set, because nothing here creates an empty list.
     */
    private List<GoodsCategoryModel> nextCategorys;

    public int getCateID() {
        return cateID;
    }

    public void setCateID(int cateID) {
        this.cateID = cateID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isNeedSelected() {
        return isNeedSelected;
    }

    public void setIsNeedSelected(boolean isNeedSelected) {
        this.isNeedSelected = isNeedSelected;
    }

    public List<GoodsCategoryModel> getNextCategorys() {
        return nextCategorys;
    }

    public void setNextCategorys(List<GoodsCategoryModel> nextCategorys) {
        this.nextCategorys = nextCategorys;
    }

}
