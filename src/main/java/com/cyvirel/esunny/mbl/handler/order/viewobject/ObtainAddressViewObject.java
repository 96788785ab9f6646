/*
 * Mutable holder for one selected delivery address, made of ten string fields. Each field has a
 * plain getter and setter with no checks, so any field may be null or empty and the setters can be
 * called in any order. Nothing ties the fields together, so a copy must set every field it needs.
 */
package com.cyvirel.esunny.mbl.handler.order.viewobject;

/**
 * 地址列表选中的收货地址，发给订单确认页（粘性事件）
 */
public class ObtainAddressViewObject {
    private String address;
    private String addressNo;
    private String area;
    private String city;
    private String contact;
    /**
     * The default marker is kept as text rather than a boolean, so callers compare its string
     * value.
     */
    private String isdefault;
    /**
     * mtel and tel are separate fields, and each setter touches only its own.
     */
    private String mtel;
    private String province;
    private String tel;
    /**
     * uid is stored separately from addressNo; neither setter changes the other.
     */
    private String uid;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getMtel() {
        return mtel;
    }

    public void setMtel(String mtel) {
        this.mtel = mtel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
