/*
 * Mutable category filter option holding a name and an id, both unchecked strings that may be
 * null.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

/**
 * @desc 品牌下的商品分类（分类转化的地方）
 * 1、FiltersCategsEntity  筛选下的分类
 * 2、FiltersPriceTypesEntity  筛选下的商品价格分类
 * 3、FiltersBrandsEntity  筛选下的商品品牌
 */


public class FiltersCategsEntity {
    private String categName;
    private String categId;

    public String getCategName() {
        return categName;
    }

    public void setCategName(String categName) {
        this.categName = categName;
    }

    public String getCategId() {
        return categId;
    }

    public void setCategId(String categId) {
        this.categId = categId;
    }

    /**
     * Quotes both fields for logging. A null field prints as the word null inside the quotes, for
     * example categName='null'.
     */
    @Override
    public String toString() {
        return "FiltersCategsEntity{" +
                "categName='" + categName + '\'' +
                ", categId='" + categId + '\'' +
                '}';
    }
}
