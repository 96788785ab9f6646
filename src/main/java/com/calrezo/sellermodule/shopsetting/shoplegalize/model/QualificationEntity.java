/*
 * Read-only holder for a seller's qualification record: company name, business licence number and
 * its image link, contact person and phone, operator's ID card number with two image links,
 * province, city and area as id and name pairs, a street address, and a review state with the
 * reviewer's comment. Every field is a string with a getter only.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model;

/**
 * 云市场资质信息（ShopLegalizeDataEntity 中的 ysQualificationDetail）
 */
public class QualificationEntity {

    private String companyName;
    private String businessLicenseNo;
    private String businessLicenseUrl;
    private String connectPerson;
    private String connectPhone;
    private String operatorsCard;
    private String operatorsCardUrl;
    private String operatorsCardNegativeUrl;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String myAddr;
    /**
     * Review state and comment are plain strings, and nothing here limits their values, so callers
     * compare them as text.
     */
    private String verifyState;
    private String auditComment;

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public String getOperatorsCard() {
        return operatorsCard;
    }

    public String getOperatorsCardUrl() {
        return operatorsCardUrl;
    }

    public String getOperatorsCardNegativeUrl() {
        return operatorsCardNegativeUrl;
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

    public String getMyAddr() {
        return myAddr;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public String getAuditComment() {
        return auditComment;
    }
}
