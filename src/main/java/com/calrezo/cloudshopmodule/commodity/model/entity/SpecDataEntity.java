/*
 * Mutable specification data holding the id of the selected SKU, a list of SKU records and a list
 * of property names. It has the same three fields as SpecListEntity but neither of that class's
 * extra group list and string map.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

public class SpecDataEntity {
    /**
     * selectedSku : 454f46a095b0bdce7c432b670a873e23
     * skus : [{"cash":0.01,"integral":1,"sku":"454f46a095b0bdce7c432b670a873e23","skuPic":"","status":"on","stock":100000,"key0":"颜色","val0":"黑","key1":"容量","val1":"32G"},{"cash":100,"integral":100,"sku":"e0b27bee2d38ef2aa55c64e2fa5a5aff","skuPic":"","status":"on","stock":100000,"key0":"颜色","val0":"白","key1":"容量","val1":"64G"},{"cash":0.01,"integral":3,"sku":"e4e19f20ed11ac07dbe9d97d143fedc9","skuPic":"","status":"on","stock":100000,"key0":"容量","val0":"128G","key1":"颜色","val1":"金"}]
     * specPropName : [{"name":"颜色"},{"name":"容量"}]
     */

    private String selectedSku;
    /**
     * Each entry is a SkuEntity. selectedSku is a separate string, and nothing here checks that it
     * matches any entry.
     */
    private List<SkuEntity> skus;
    /**
     * Property names kept in list order. SpecPropNameEntity equality compares only the name, so
     * duplicates can be found with equals or a HashSet.
     */
    private List<SpecPropNameEntity> specPropName;

    public String getSelectedSku() {
        return selectedSku;
    }

    public void setSelectedSku(String selectedSku) {
        this.selectedSku = selectedSku;
    }

    public List<SkuEntity> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuEntity> skus) {
        this.skus = skus;
    }

    public List<SpecPropNameEntity> getSpecPropName() {
        return specPropName;
    }

    public void setSpecPropName(List<SpecPropNameEntity> specPropName) {
        this.specPropName = specPropName;
    }


}
