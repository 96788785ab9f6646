/*
 * Carries one store's license and identity record as returned by the server: operator and contact
 * details, business license and ID card image references, store address with region names and IDs,
 * and the audit state. Every field is a string except the nested qualification detail, so flags
 * and states are compared as text, not parsed. The presenter that edits a license reads the image
 * suffix fields as the existing image references and wraps the whole object in a view object for
 * display. Apart from plain accessors, the only logic is isLegalized, which derives a yes/no from
 * the audit state.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model;

/**
 * 商店证件原始信息，接口返回是的数据包含以下字段。
 * <b>网络返回的数据不要轻易改</b>
 */
public class ShopLegalizeDataEntity {

    /*=============经营者信息=============*/
    private String companyName; // 企业名称
    /**
     * License number kept as text, so leading zeros or letters reach the form exactly as the
     * server sent them.
     */
    private String businessLicenseNo; // 营业执照编号
    private String connectPerson; // 联系人
    private String connectPhone; // 联系电话
    private String businessLicenseUrl; // 营业执照图片
    /**
     * The license image comes as a full URL plus a split prefix and suffix;
     * ChangeShopLegalizePresenter keeps only the suffix as the existing image reference, so that
     * is the part resent when the photo is not replaced.
     */
    private String businessLicenseUrlPrefix;
    private String businessLicenseUrlSuffix;

    /*=============身份证信息=============*/
    private String operatorsCardNegativeUrl;
    /**
     * Back-side ID card image, split like the license image; its suffix is what the edit screen
     * resends when this photo is left unchanged.
     */
    private String operatorsCardNegativeUrlPrefix; // 身份证国徽面 图片
    private String operatorsCardNegativeUrlSuffix; // 身份证国徽面 图片

    /*=============门店信息=============*/
    private String myAddr; // 详细地址
    /**
     * Region names are stored separately from the region IDs (areaId here, provinceId and cityId
     * further down), so updating one does not update the other.
     */
    private String provinceName; // 省
    private String cityName; // 市
    private String areaName; // 区/县
    private String areaId; // 区/县ID

     /*=============审核信息=============*/
    private String verifyState; //0:已通过，1:审核中，2:审核未通过
    private String auditComment; // 审核描述
    /**
     * A count carried as a string; nothing here parses it, so callers must cope with empty or
     * non-numeric values themselves.
     */
    private String changeNumber; // 变更次数

     /*=============其它（不需要界面显示）=============*/
    private String operatorsCard; // 身份证号
    /**
     * Front-side ID card image, with the same full URL, prefix and suffix split as the license
     * image.
     */
    private String operatorsCardUrl; // 身份证图片
    private String operatorsCardUrlPrefix;
    private String operatorsCardUrlSuffix;
    private String certificationType; // 证件类型
    private String provinceId; // 省ID
    private String cityId; // 市ID


    /**
     * Flags like this one are "0"/"1" strings; compare by equals on the literal so that a null
     * field simply never matches.
     */
    private String isQualification;//0没有 1有
    /**
     * The only object-typed field; it stays null until a value is set, so check it before reading
     * its contents.
     */
    private QualificationEntity ysQualificationDetail;//资质账户相关信息
    private String isAreaExists; //1 是，0 否

    private String isShowIDCardInfo; //1 显示，0 不显示
    /**
     * No value list is given for this flag, so treat it as an opaque string.
     */
    private String isShowLicenseAlbum; // 是否显示营业执照相册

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

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getBusinessLicenseUrlPrefix() {
        return businessLicenseUrlPrefix;
    }

    public void setBusinessLicenseUrlPrefix(String businessLicenseUrlPrefix) {
        this.businessLicenseUrlPrefix = businessLicenseUrlPrefix;
    }

    public String getBusinessLicenseUrlSuffix() {
        return businessLicenseUrlSuffix;
    }

    public void setBusinessLicenseUrlSuffix(String businessLicenseUrlSuffix) {
        this.businessLicenseUrlSuffix = businessLicenseUrlSuffix;
    }


    /**
     * Full back-side URL; the edit flow reads the suffix getter below instead.
     */
    public String getOperatorsCardNegativeUrl() {
        return operatorsCardNegativeUrl;
    }

    public void setOperatorsCardNegativeUrl(String operatorsCardNegativeUrl) {
        this.operatorsCardNegativeUrl = operatorsCardNegativeUrl;
    }

    public String getOperatorsCardNegativeUrlPrefix() {
        return operatorsCardNegativeUrlPrefix;
    }

    public void setOperatorsCardNegativeUrlPrefix(String operatorsCardNegativeUrlPrefix) {
        this.operatorsCardNegativeUrlPrefix = operatorsCardNegativeUrlPrefix;
    }

    public String getOperatorsCardNegativeUrlSuffix() {
        return operatorsCardNegativeUrlSuffix;
    }

    public void setOperatorsCardNegativeUrlSuffix(String operatorsCardNegativeUrlSuffix) {
        this.operatorsCardNegativeUrlSuffix = operatorsCardNegativeUrlSuffix;
    }

    public String getMyAddr() {
        return myAddr;
    }

    public void setMyAddr(String myAddr) {
        this.myAddr = myAddr;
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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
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

    public String getChangeNumber() {
        return changeNumber;
    }

    public void setChangeNumber(String changeNumber) {
        this.changeNumber = changeNumber;
    }

    public String getOperatorsCard() {
        return operatorsCard;
    }

    public void setOperatorsCard(String operatorsCard) {
        this.operatorsCard = operatorsCard;
    }

    /**
     * Full front-side URL; the edit flow reads getOperatorsCardUrlSuffix instead.
     */
    public String getOperatorsCardUrl() {
        return operatorsCardUrl;
    }

    public void setOperatorsCardUrl(String operatorsCardUrl) {
        this.operatorsCardUrl = operatorsCardUrl;
    }

    public String getOperatorsCardUrlPrefix() {
        return operatorsCardUrlPrefix;
    }

    public void setOperatorsCardUrlPrefix(String operatorsCardUrlPrefix) {
        this.operatorsCardUrlPrefix = operatorsCardUrlPrefix;
    }

    public String getOperatorsCardUrlSuffix() {
        return operatorsCardUrlSuffix;
    }

    public void setOperatorsCardUrlSuffix(String operatorsCardUrlSuffix) {
        this.operatorsCardUrlSuffix = operatorsCardUrlSuffix;
    }

    public String getCertificationType() {
        return certificationType;
    }

    public void setCertificationType(String certificationType) {
        this.certificationType = certificationType;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getIsQualification() {
        return isQualification;
    }

    public void setIsQualification(String isQualification) {
        this.isQualification = isQualification;
    }

    public QualificationEntity getYsQualificationDetail() {
        return ysQualificationDetail;
    }

    public void setYsQualificationDetail(QualificationEntity ysQualificationDetail) {
        this.ysQualificationDetail = ysQualificationDetail;
    }

    public String getIsAreaExists() {
        return isAreaExists;
    }

    public void setIsAreaExists(String isAreaExists) {
        this.isAreaExists = isAreaExists;
    }

    /**
     * True exactly when verifyState is "0", "1" or "2"; for example "1" gives true while null or
     * "3" give false. Putting the literal first keeps a null state from throwing.
     */
    public boolean isLegalized() {
        return "0".equals(verifyState) || "1".equals(verifyState) || "2".equals(verifyState);
    }

    public String getIsShowIDCardInfo() {
        return isShowIDCardInfo;
    }

    public void setIsShowIDCardInfo(String isShowIDCardInfo) {
        this.isShowIDCardInfo = isShowIDCardInfo;
    }

    public String getIsShowLicenseAlbum() {
        return isShowLicenseAlbum;
    }

    public void setIsShowLicenseAlbum(String isShowLicenseAlbum) {
        this.isShowLicenseAlbum = isShowLicenseAlbum;
    }
}
