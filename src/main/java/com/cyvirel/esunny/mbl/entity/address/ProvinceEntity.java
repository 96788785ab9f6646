/*
 * Province entry for the address picker, with id and name as public strings.
 */
package com.cyvirel.esunny.mbl.entity.address;

import com.cyvirel.esunny.mbl.entity.BaseEntity;

/**
 * 地址选择项（mobileAddrProCityDis.do）：id、名称
 */
public class ProvinceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
}
