/*
 * One region node from the JSON data: a code, a name and child regions in the cities field, which
 * holds a province's cities or a city's areas. Depth comes only from nesting, and
 * ChooseAddressUtil_1 treats a null or empty list as the last level.
 */
package com.cyvirel.baseframework.address;

import java.util.List;

/**
 * address.json 中的一级行政区：编码、名称、下级(省的市、市的区)
 */
public class AddressModel {

    private String code;
    private String name;
    private List<AddressModel> cities;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AddressModel> getCities() {
        return cities;
    }
}
