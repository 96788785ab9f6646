/*
 * Carries search criteria between pages and is Serializable, so it can travel in an Intent or
 * Bundle. Fields are set either through plain setters or through the Builder, which fills only
 * type and supplierId.
 */
package com.calrezo.cloudshopmodule.goods.model;

import java.io.Serializable;

/**
 * 搜索条件 (商品 / 供应商), 在页面间传递.
 */
public class SearchParam implements Serializable {

    private String keyword;
    private String type;
    private String supplierId;
    private String categoryIds;
    private String brandIds;
    private String order;
    private String supplierCateName;
    /**
     * pageNum is an int that defaults to 0, while pageSize is a string that stays null until set.
     */
    private int pageNum;
    private String pageSize;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSupplierCateName() {
        return supplierCateName;
    }

    public void setSupplierCateName(String supplierCateName) {
        this.supplierCateName = supplierCateName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
    /**
     * Writes straight into one SearchParam created with the builder. Fields it has no method for
     * keep their defaults.
     */
    public static class Builder {

        private final SearchParam param = new SearchParam();

        public Builder type(String type) {
            param.type = type;
            return this;
        }

        public Builder supplierId(String supplierId) {
            param.supplierId = supplierId;
            return this;
        }

        /**
         * Returns the same instance every time, so a second build gives the same object, and
         * builder calls made after build still change it.
         */
        public SearchParam build() {
            return param;
        }
    }
}
