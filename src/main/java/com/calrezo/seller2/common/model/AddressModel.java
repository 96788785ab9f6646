/*
 * Serializable tree of places: each entry has a name and a code, and a province lists its cities
 * as nested AddressModel entries.
 */
package com.calrezo.seller2.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省市（assets/address.json）
 */
public class AddressModel implements Serializable {

    private String name;
    private String code;
    /**
     * Stays null unless set; nothing here creates an empty list.
     */
    private List<AddressModel> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
