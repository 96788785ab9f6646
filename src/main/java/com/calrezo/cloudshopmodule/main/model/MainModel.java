/*
 * Holds the home page data as five lists of entity objects (brands, recommended suppliers, ads,
 * hot goods categories and supplier ads), with plain getters and setters and no logic.
 * MainRequsetModel.onSuccess builds one from the response JSON through JsonUtils.parseJson and
 * posts it on the default EventBus, so subscribers receive it as the success event.
 */
package com.calrezo.cloudshopmodule.main.model;

import com.calrezo.cloudshopmodule.main.model.entity.AdListEntity;
import com.calrezo.cloudshopmodule.main.model.entity.BrandListEntity;
import com.calrezo.cloudshopmodule.main.model.entity.HotGoodsCategsEntity;
import com.calrezo.cloudshopmodule.main.model.entity.RecommSuppliersEntity;
import com.calrezo.cloudshopmodule.main.model.entity.SupplierAdEntity;

import java.util.List;

public class MainModel {

    /**
     * Each list starts null and stays null until its setter runs. Getters return the stored list
     * itself, so callers should check for null, and any change made to a returned list changes
     * this model.
     */
    private List<BrandListEntity> brandList;
    private List<RecommSuppliersEntity> recommSuppliers;
    private List<AdListEntity> adList;
    private List<HotGoodsCategsEntity> hotGoodsCategs;
    private List<SupplierAdEntity> supplierAd;

    public void setBrandList(List<BrandListEntity> brandList) {
        this.brandList = brandList;
    }

    public void setRecommSuppliers(List<RecommSuppliersEntity> recommSuppliers) {
        this.recommSuppliers = recommSuppliers;
    }

    public void setAdList(List<AdListEntity> adList) {
        this.adList = adList;
    }

    public void setHotGoodsCategs(List<HotGoodsCategsEntity> hotGoodsCategs) {
        this.hotGoodsCategs = hotGoodsCategs;
    }

    public void setSupplierAd(List<SupplierAdEntity> supplierAd) {
        this.supplierAd = supplierAd;
    }

    public List<BrandListEntity> getBrandList() {
        return brandList;
    }

    public List<RecommSuppliersEntity> getRecommSuppliers() {
        return recommSuppliers;
    }

    public List<AdListEntity> getAdList() {
        return adList;
    }

    public List<HotGoodsCategsEntity> getHotGoodsCategs() {
        return hotGoodsCategs;
    }

    public List<SupplierAdEntity> getSupplierAd() {
        return supplierAd;
    }

    @Override
    public String toString() {
        // Prints the lists in alphabetical order of field name, not declaration order. Each list
        // shows its elements through their own toString, which the entity classes override.
        return "MainModel{" +
                "adList=" + adList +
                ", brandList=" + brandList +
                ", hotGoodsCategs=" + hotGoodsCategs +
                ", recommSuppliers=" + recommSuppliers +
                ", supplierAd=" + supplierAd +
                '}';
    }
}
