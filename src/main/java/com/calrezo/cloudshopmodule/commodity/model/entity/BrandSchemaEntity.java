/*
 * Holds one brand for sorting: its name, its id as a String rather than the int used in
 * BrandEntity, and its first letter. All three fields are set and read through plain setters and
 * getters.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;


/**
 * 品牌 (排序用): 名称, id, 首字母.
 */
public class BrandSchemaEntity {

    private String brandName;
    private String brandId;
    private String firstWord;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }
}
