/*
 * Gson-mapped model of a first-level category. It holds an id, a name, a description, three logo
 * URLs that each have a reverse variant, a banner URL, and a nested list of second-level
 * categories. FirstCategoryAdapter shows the small logo on the highlighted row and the small
 * reverse logo on the others. subList holds the nested second-level entries, and toString prints
 * every field, including that list.
 */
package com.calrezo.seller2.homepage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirstCategoryModel {

    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("cateName")
    private String cateName;
    @SerializedName("cateDesc")
    private String cateDesc;
    @SerializedName("logoUrlS")
    private String logoUrlS;
    /**
     * Each reverse field reads a JSON key ending in g, so the Java name and the wire name differ.
     * Changing an annotation value changes which key fills the field.
     */
    @SerializedName("logoUrlSg")
    private String logoUrlSReverse;  //用来反白渲染
    @SerializedName("logoUrlM")
    private String logoUrlM;
    @SerializedName("logoUrlMg")
    private String logoUrlMReverse; //用来反白渲染
    @SerializedName("logoUrlL")
    private String logoUrlL;
    @SerializedName("logoUrlLg")
    private String logoUrlLReverse; //用来反白渲染
    @SerializedName("bannerUrl")
    private String bannerUrl;
    /**
     * Stays null when the JSON has no subList key, because Gson leaves absent fields at their
     * default value.
     */
    @SerializedName("subList")
    private List<SecondaryCategoryModel> subList;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLogoUrlSReverse() {
        return logoUrlSReverse;
    }

    public void setLogoUrlSReverse(String logoUrlSReverse) {
        this.logoUrlSReverse = logoUrlSReverse;
    }

    public String getLogoUrlMReverse() {
        return logoUrlMReverse;
    }

    public void setLogoUrlMReverse(String logoUrlMReverse) {
        this.logoUrlMReverse = logoUrlMReverse;
    }

    public String getLogoUrlLReverse() {
        return logoUrlLReverse;
    }

    public void setLogoUrlLReverse(String logoUrlLReverse) {
        this.logoUrlLReverse = logoUrlLReverse;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCateDesc() {
        return cateDesc;
    }

    public void setCateDesc(String cateDesc) {
        this.cateDesc = cateDesc;
    }

    public String getLogoUrlS() {
        return logoUrlS;
    }

    public void setLogoUrlS(String logoUrlS) {
        this.logoUrlS = logoUrlS;
    }

    public String getLogoUrlM() {
        return logoUrlM;
    }

    public void setLogoUrlM(String logoUrlM) {
        this.logoUrlM = logoUrlM;
    }

    public String getLogoUrlL() {
        return logoUrlL;
    }

    public void setLogoUrlL(String logoUrlL) {
        this.logoUrlL = logoUrlL;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public List<SecondaryCategoryModel> getSubList() {
        return subList;
    }

    public void setSubList(List<SecondaryCategoryModel> subList) {
        this.subList = subList;
    }

    @Override
    public String toString() {
        // The nested subList entries print through SecondaryCategoryModel's toString. That class
        // does not override it, so they appear as class name and hash code.
        return "FirstCategoryModel{" +
                "categoryId='" + categoryId + '\'' +
                ", cateName='" + cateName + '\'' +
                ", cateDesc='" + cateDesc + '\'' +
                ", logoUrlS='" + logoUrlS + '\'' +
                ", logoUrlSReverse='" + logoUrlSReverse + '\'' +
                ", logoUrlM='" + logoUrlM + '\'' +
                ", logoUrlMReverse='" + logoUrlMReverse + '\'' +
                ", logoUrlL='" + logoUrlL + '\'' +
                ", logoUrlLReverse='" + logoUrlLReverse + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", subList=" + subList +
                '}';
    }
}
