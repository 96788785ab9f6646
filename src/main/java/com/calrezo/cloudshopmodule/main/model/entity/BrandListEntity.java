/*
 * Plain data holder for one brand in the home page brand list: its name, the first-letter string
 * from the field note, a numeric id and a logo URL, with getters and setters only. MainModel keeps
 * a list of these.
 */
package com.calrezo.cloudshopmodule.main.model.entity;

public class BrandListEntity {
    /**
     * firstWord : 首字母
     */

    private String brandName;
    private String firstWord;
    /**
     * Unlike the string fields, an unset brandId reads 0 rather than null, so a zero id cannot be
     * told apart from a missing one.
     */
    private int brandId;
    private String logoUrl;

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public String toString() {
        return "BrandListEntity{" +
                "brandName='" + brandName + '\'' +
                ", firstWord='" + firstWord + '\'' +
                ", brandId=" + brandId +
                ", logoUrl='" + logoUrl + '\'' +
                '}';
    }
}
