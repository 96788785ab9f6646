/*
 * Serializable bean for a store's qualification record. It holds company and licence details, a
 * contact, two document image URLs, the store type, square, street and customer type, a location,
 * an audit state with its comment, and four option lists of PropertyObject. Every field is a plain
 * property with no checks, so any field is null until set. Numeric values such as latitude and
 * longitude stay as text.
 */
package com.calrezo.seller2.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺资质（storelicensedetail.do）
 */
public class ShopQualInfoModel implements Serializable {

    private String companyName;
    private String businessLicenseNo;
    private String connectPerson;
    private String connectPhone;
    /**
     * Image locations kept as URL strings; nothing here loads or checks them.
     */
    private String legalPersonIdcardUrl;
    private String businessLicenseUrl;
    /**
     * Selected values kept as strings; nothing here checks them against the option lists below.
     */
    private String storeType;
    private String storeSquare;
    private String storeStreet;
    private String customerType;
    /**
     * Coordinates as text; CalculateUtil.getDouble parses them and yields 0 for empty or malformed
     * input, for example "" becomes 0.0.
     */
    private String latitude;
    private String longitude;
    /**
     * areaId and myaddr are set separately from the province, city and area names below, and
     * nothing keeps ids and names in step.
     */
    private String areaId;
    private String myaddr;
    /**
     * verifyState is a string and auditComment is free text beside it; no state values are defined
     * in this class.
     */
    private String verifyState;
    private String auditComment;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Each list holds PropertyObject entries with id, name and status, and any of the four may be
     * null.
     */
    private List<PropertyObject> storeTypeList;
    private List<PropertyObject> storeAcreageList;
    private List<PropertyObject> storeAreaList;
    private List<PropertyObject> storeCustList;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public String getLegalPersonIdcardUrl() {
        return legalPersonIdcardUrl;
    }

    public void setLegalPersonIdcardUrl(String legalPersonIdcardUrl) {
        this.legalPersonIdcardUrl = legalPersonIdcardUrl;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreSquare() {
        return storeSquare;
    }

    public void setStoreSquare(String storeSquare) {
        this.storeSquare = storeSquare;
    }

    public String getStoreStreet() {
        return storeStreet;
    }

    public void setStoreStreet(String storeStreet) {
        this.storeStreet = storeStreet;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getMyaddr() {
        return myaddr;
    }

    public void setMyaddr(String myaddr) {
        this.myaddr = myaddr;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }

    public String getAuditComment() {
        return auditComment;
    }

    public void setAuditComment(String auditComment) {
        this.auditComment = auditComment;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * The list getters return the stored list itself, not a copy, so edits made through them
     * change this model.
     */
    public List<PropertyObject> getStoreTypeList() {
        return storeTypeList;
    }

    public void setStoreTypeList(List<PropertyObject> storeTypeList) {
        this.storeTypeList = storeTypeList;
    }

    public List<PropertyObject> getStoreAcreageList() {
        return storeAcreageList;
    }

    public void setStoreAcreageList(List<PropertyObject> storeAcreageList) {
        this.storeAcreageList = storeAcreageList;
    }

    public List<PropertyObject> getStoreAreaList() {
        return storeAreaList;
    }

    public void setStoreAreaList(List<PropertyObject> storeAreaList) {
        this.storeAreaList = storeAreaList;
    }

    public List<PropertyObject> getStoreCustList() {
        return storeCustList;
    }

    public void setStoreCustList(List<PropertyObject> storeCustList) {
        this.storeCustList = storeCustList;
    }

}
