/*
 * Holds one selectable spec value as a name and an enable flag. Only the name takes part in equals
 * and hashCode, so the flag can change without changing how the tag is found in a set or list.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

/**
 * 规格值标签: 名称和是否可选; 按名称判断相等.
 */
public class SpecTagEntity {

    private boolean enable;
    private String name;

    public SpecTagEntity(boolean enable, String name) {
        this.enable = enable;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * The enable flag is ignored here, so new SpecTagEntity(true, "Red") equals new
     * SpecTagEntity(false, "Red"). Two tags whose names are both null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecTagEntity)) {
            return false;
        }
        String other = ((SpecTagEntity) o).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        // This hashes the name alone to stay consistent with equals; a null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }
}
