/*
 * Plain serializable holder for a category's id, name, three logo URLs and a banner URL.
 * CategoryAdapter reads only the name and logoUrll from it.
 */
package com.calrezo.seller2.homepage.model;

import java.io.Serializable;

public class CategoryModel implements Serializable {

    /**
     * Defaults to an empty string, so getCategoryId returns non-null until it is set to null;
     * every other field starts as null.
     */
    private String categoryId = "";
    private String cateName;
    private String logoUrls;
    private String logoUrlm;
    private String logoUrll;
    private String bannerUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getLogoUrls() {
        return logoUrls;
    }

    public void setLogoUrls(String logoUrls) {
        this.logoUrls = logoUrls;
    }

    public String getLogoUrlm() {
        return logoUrlm;
    }

    public void setLogoUrlm(String logoUrlm) {
        this.logoUrlm = logoUrlm;
    }

    public String getLogoUrll() {
        return logoUrll;
    }

    public void setLogoUrll(String logoUrll) {
        this.logoUrll = logoUrll;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
