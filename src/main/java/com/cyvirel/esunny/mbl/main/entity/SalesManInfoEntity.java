/*
 * Salesman contact pair: name and phone as strings, with plain getters and setters and no
 * validation.
 */
package com.cyvirel.esunny.mbl.main.entity;

/**
 * 业务员信息（mobileEmployee.do 的一项）
 */
public class SalesManInfoEntity {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
