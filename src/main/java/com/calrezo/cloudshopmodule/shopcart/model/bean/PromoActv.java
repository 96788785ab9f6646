/*
 * Holds one supplier promotion: its name and its list of content items, exposed only through
 * getters.
 */
package com.calrezo.cloudshopmodule.shopcart.model.bean;

import java.util.List;

/**
 * 供应商的促销活动.
 */
public class PromoActv {

    private String name;
    private List<Contents> contents;

    public String getName() {
        return name;
    }

    public List<Contents> getContents() {
        return contents;
    }
}
