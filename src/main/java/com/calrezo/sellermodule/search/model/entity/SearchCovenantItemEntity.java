/*
 * Plain data holder for one package in a covenant search result. Every field, including the
 * product count and status, is a String, so any caller that needs a number or a fixed status must
 * parse or compare the text itself. The getters and setters only read and write the fields, with
 * no checks or defaults.
 */
package com.calrezo.sellermodule.search.model.entity;

public class SearchCovenantItemEntity {

    private String  defaultTagName;
    private String  packageId;
    private String  packageName;
    private String  packagePicUrl;
    /**
     * Held as text, so a missing count stays null rather than becoming zero.
     */
    private String  packageProductCount;
    /**
     * Stored as received; no set of allowed values is checked here.
     */
    private String  status;

    public String getDefaultTagName() {
        return defaultTagName;
    }

    public void setDefaultTagName(String defaultTagName) {
        this.defaultTagName = defaultTagName;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackagePicUrl() {
        return packagePicUrl;
    }

    public void setPackagePicUrl(String packagePicUrl) {
        this.packagePicUrl = packagePicUrl;
    }

    public String getPackageProductCount() {
        return packageProductCount;
    }

    public void setPackageProductCount(String packageProductCount) {
        this.packageProductCount = packageProductCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
