/*
 * Read-only promotion with a name and a list of content strings. Neither field has a setter.
 */
package com.calrezo.cloudshopmodule.main.model.entity;

import java.util.List;

/**
 * 首页推荐供应商的促销活动.
 */
public class PromoActvEntity {

    private String name;
    private List<String> contents;

    public String getName() {
        return name;
    }

    public List<String> getContents() {
        return contents;
    }
}
