/*
 * Mutable group of specification values under one name. Its three constructors build it empty,
 * with a name only, or with both a name and values.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * @desc SKU规格分组实体对象
 */
public class SpecGroupEntity {
    private String specName;
    private List<SpecTagEntity> specValues;

    public SpecGroupEntity() {
    }

    /**
     * Leaves specValues null.
     */
    public SpecGroupEntity(String specName) {
        this.specName = specName;
    }

    public SpecGroupEntity(String specName, List<SpecTagEntity> specValues) {
        this.specName = specName;
        this.specValues = specValues;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<SpecTagEntity> getSpecValues() {
        return specValues;
    }

    public void setSpecValues(List<SpecTagEntity> specValues) {
        this.specValues = specValues;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpecGroupEntity that = (SpecGroupEntity) o;

        // Equality depends only on specName: groups with the same name but different specValues
        // are equal, and two groups with null names are equal.
        return !(specName != null ? !specName.equals(that.specName) : that.specName != null);

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only specName, with 0 for a null name, so a HashSet keeps one
        // group per name.
        return specName != null ? specName.hashCode() : 0;
    }
}
