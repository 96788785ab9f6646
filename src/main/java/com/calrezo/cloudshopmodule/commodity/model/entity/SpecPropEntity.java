/*
 * Mutable name/value pair for one specification property, with value equality over both fields.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

/**
 * @desc SKU规格属性实体对象
 */
public class SpecPropEntity {
    private String name;
    private String val;

    public SpecPropEntity() {
    }

    public SpecPropEntity(String name, String val) {
        this.name = name;
        this.val = val;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpecPropEntity that = (SpecPropEntity) o;

        // Both name and val must match, and null equals only null. The name check runs first and
        // returns false early on a mismatch.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return !(val != null ? !val.equals(that.val) : that.val != null);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Combines the two hashes with the factor 31: for name "a" and val "b", 31*97+98 = 3105. A
        // null field contributes 0.
        result = 31 * result + (val != null ? val.hashCode() : 0);
        return result;
    }
}
