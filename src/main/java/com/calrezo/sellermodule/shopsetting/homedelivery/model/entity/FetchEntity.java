/*
 * Self-pickup settings: status, location, province, city and area ids and names, address, service
 * days, pickup time window and contact. Status and the region ids and names have getters only.
 * Location, address, days, times and contact also have setters so they can be edited.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.model.entity;

/**
 * 到店自取信息（selfgetinfo.do）；status "1" 已开启
 */
public class FetchEntity {

    /**
     * The class comment gives "1" as enabled. The value is kept as a string and is not checked
     * here.
     */
    private String status;
    /**
     * The location is held as a single string, and nothing here parses it.
     */
    private String locationGPRS;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String address;
    private String serviceDay;
    /**
     * Start and end times are plain strings, so nothing here checks that the start comes before
     * the end.
     */
    private String selfGetStarTime;
    private String selfGetEndTime;
    private String contactsName;
    private String contactsPhone;

    public String getStatus() {
        return status;
    }

    public String getLocationGPRS() {
        return locationGPRS;
    }

    public void setLocationGPRS(String locationGPRS) {
        this.locationGPRS = locationGPRS;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceDay() {
        return serviceDay;
    }

    public void setServiceDay(String serviceDay) {
        this.serviceDay = serviceDay;
    }

    public String getSelfGetStarTime() {
        return selfGetStarTime;
    }

    public void setSelfGetStarTime(String selfGetStarTime) {
        this.selfGetStarTime = selfGetStarTime;
    }

    public String getSelfGetEndTime() {
        return selfGetEndTime;
    }

    public void setSelfGetEndTime(String selfGetEndTime) {
        this.selfGetEndTime = selfGetEndTime;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }
}
