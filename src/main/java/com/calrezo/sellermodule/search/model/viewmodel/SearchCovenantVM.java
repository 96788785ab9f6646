/*
 * Copies one package item from the search response into plain fields for display, and formats the
 * product count as a ready-to-show label. Values are copied once in the constructor and can be
 * changed afterwards through the setters.
 */
package com.calrezo.sellermodule.search.model.viewmodel;

import com.calrezo.sellermodule.search.model.entity.SearchCovenantItemEntity;

public class SearchCovenantVM {

    private String defaultTagName;
    private String packageId;
    private String packageName;
    private String packagePicUrl;
    private String packageProductCount;
    private String status;

    /**
     * The entity must be non-null; each field is read from it once and is not linked to it
     * afterwards.
     */
    public SearchCovenantVM(SearchCovenantItemEntity itemEntity) {
        defaultTagName = itemEntity.getDefaultTagName();
        packageId = itemEntity.getPackageId();
        packageName = itemEntity.getPackageName();
        packagePicUrl = itemEntity.getPackagePicUrl();
        packageProductCount = itemEntity.getPackageProductCount();
        status = itemEntity.getStatus();
    }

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
        // Wraps the raw count in fixed Chinese text, so a count of "5" becomes "共5件商品"; the setter
        // stores the bare count without that text.
        return "共"+packageProductCount+"件商品";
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
