/*
 * Serializable node of a region tree. Each entry has a name, an id and a code, and its cities list
 * holds child entries of the same type, so levels can nest to any depth. Nothing here fills or
 * checks the list, so it stays null until set.
 */
package com.calrezo.seller2.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区（assets/address.json）
 */
public class AddressModel implements Serializable {

    private String name;
    private String id;
    private String code;
    private List<AddressModel> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AddressModel> getCities() {
        return cities;
    }

    public void setCities(List<AddressModel> cities) {
        this.cities = cities;
    }

}
