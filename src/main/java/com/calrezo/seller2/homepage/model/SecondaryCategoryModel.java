/*
 * Gson-mapped model of a second-level category with an id, a name and three logo URLs. It arrives
 * nested in FirstCategoryModel's subList, and SecondaryCategoryAdapter shows its small logo and
 * name.
 */
package com.calrezo.seller2.homepage.model;

import com.google.gson.annotations.SerializedName;

public class SecondaryCategoryModel {

    /**
     * Every annotation value equals its field name, so JSON keys match the Java names one to one.
     * Any field whose key is absent stays null.
     */
    @SerializedName("subCategoryId")
    private String subCategoryId;
    @SerializedName("subCateName")
    private String subCateName;
    @SerializedName("logoUrlS")
    private String logoUrlS;
    @SerializedName("logoUrlM")
    private String logoUrlM;
    @SerializedName("logoUrlL")
    private String logoUrlL;

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCateName() {
        return subCateName;
    }

    public void setSubCateName(String subCateName) {
        this.subCateName = subCateName;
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
}
