/*
 * Mutable specification data holding the selected SKU id, the SKU list and the property names. It
 * also has two fields marked with the Exclude annotation: a list of SpecGroupEntity and a map from
 * string keys to lists of strings. Nothing in the class fills those two fields, so they stay null
 * until their setters run.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import com.cyvirel.baseframework.common.utils.Exclude;

import java.util.HashMap;
import java.util.List;

/**
 * @desc 规格数据集合
 */
public class SpecListEntity {

    private String selectedSku;
    private List<SkuEntity> skus;
    private List<SpecPropNameEntity> specPropName;

    @Exclude
    private List<SpecGroupEntity> specGroups;
    @Exclude
    private HashMap<String, List<String>> propUnion;

    public List<SpecGroupEntity> getSpecGroups() {
        return specGroups;
    }

    public void setSpecGroups(List<SpecGroupEntity> specGroups) {
        this.specGroups = specGroups;
    }

    public HashMap<String, List<String>> getPropUnion() {
        return propUnion;
    }

    public void setPropUnion(HashMap<String, List<String>> propUnion) {
        this.propUnion = propUnion;
    }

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
