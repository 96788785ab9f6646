/*
 * Mutable wrapper for a single property name; equals and hashCode both use only that name.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

/**
 * @desc SKU规格属性名实体对象
 */
public class SpecPropNameEntity {
    private String name;

    public SpecPropNameEntity() {
    }

    public SpecPropNameEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpecPropNameEntity that = (SpecPropNameEntity) o;

        // Two instances with null names are equal, and hashCode gives 0 for null, so such entries
        // collapse to one in a HashSet.
        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
