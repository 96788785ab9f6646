/*
 * Mutable set of listing filters made of three lists: brand, category and price-type options. Each
 * list is null until its setter runs.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * @desc 商品列表筛选
 */


public class FiltersEntity {

    /**
     * brandId : bfc81a3d-a89e-46ee-8557-58f657053d39,
     * brandName : this.brandName
     */

    private List<FiltersBrandsEntity> brands;
    /**
     * categId : bfc81a3d-a89e-46ee-8557-58f657053d39
     * categName : "测试分类001"
     */

    private List<FiltersCategsEntity> categs;
    /**
     * typeId : 1
     */

    private List<FiltersPriceTypesEntity> priceTypes;

    public List<FiltersBrandsEntity> getBrands() {
        return brands;
    }

    /**
     * Stores the given list reference unchanged, with no copy or null check; the other two setters
     * work the same way.
     */
    public void setBrands(List<FiltersBrandsEntity> brands) {
        this.brands = brands;
    }

    public List<FiltersCategsEntity> getCategs() {
        return categs;
    }

    public void setCategs(List<FiltersCategsEntity> categs) {
        this.categs = categs;
    }

    public List<FiltersPriceTypesEntity> getPriceTypes() {
        return priceTypes;
    }

    public void setPriceTypes(List<FiltersPriceTypesEntity> priceTypes) {
        this.priceTypes = priceTypes;
    }

    /**
     * Concatenates the three lists, so each element prints through its own toString and a null
     * list prints as null. FiltersCategsEntity overrides toString, so categories appear as
     * FiltersCategsEntity{...} entries.
     */
    @Override
    public String toString() {
        return "FiltersEntity{" +
                "brands=" + brands +
                ", categs=" + categs +
                ", priceTypes=" + priceTypes +
                '}';
    }
}
