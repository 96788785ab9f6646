/*
 * Holds one promotion as a name and a list of content lines. It has the same shape as
 * SupplierActiveEntity.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * 供应商的促销活动.
 */
public class PromoActiveSchemaEntity {

    private String name;
    private List<String> contents;

    public String getName() {
        return name;
    }

    public List<String> getContents() {
        return contents;
    }
}
