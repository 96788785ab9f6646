/*
 * Holds the filter choices for a goods list query: brand ids, category ids, price type, and
 * entrance as both a single string and an array. It has plain getters and setters and does no
 * validation. toString prints every field and uses Arrays.toString, so the array appears as its
 * elements, or as "null".
 */
package com.calrezo.cloudshopmodule.commodity.model;

import java.util.Arrays;

public class CommodityListParams {

    /**
     * 品牌
     */
    private String brandids;

    /**
     * 商品分类
     */
    private String categoryids;

    /**
     * 价格
     */
    private String pricetype;
    /*
    * 入口
    * */
    private String entrance;

    /**
     * This array and the single entrance string are separate fields, and setting one does not
     * change the other.
     */
    private String[] entrances;

    public String getBrandids() {
        return brandids;
    }

    public void setBrandids(String brandids) {
        this.brandids = brandids;
    }

    public String getCategoryids() {
        return categoryids;
    }

    public void setCategoryids(String categoryids) {
        this.categoryids = categoryids;
    }

    public String getPricetype() {
        return pricetype;
    }

    public void setPricetype(String pricetype) {
        this.pricetype = pricetype;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String[] getEntrances() {
        return entrances;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to its elements show
     * through getEntrances and toString.
     */
    public void setEntrances(String[] entrances) {
        this.entrances = entrances;
    }

    @Override
    public String toString() {
        return "CommodityListParams{" +
                "brandids='" + brandids + '\'' +
                ", categoryids='" + categoryids + '\'' +
                ", pricetype='" + pricetype + '\'' +
                ", entrance='" + entrance + '\'' +
                ", entrances=" + Arrays.toString(entrances) +
                '}';
    }
}
