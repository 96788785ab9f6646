/*
 * Holds shop registration details for display, built from either a ShopLegalizeDataEntity or a
 * QualificationEntity. Both constructors copy the same license, contact and address fields and
 * join the province, city and area names with tabs. Both derive canEdit from the verify state, but
 * each uses its own set of locking codes. A null entity leaves every field at its default, so
 * isEmpty then returns true.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj;

import android.text.TextUtils;

import com.calrezo.sellermodule.shopsetting.shoplegalize.model.QualificationEntity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.model.ShopLegalizeDataEntity;

import java.util.Locale;

public class ShopLegalizeViewObject {
    public String companyName;//企业名称
    public String businessLicense;//营业执照号
    public String licenseUrl;//营业执照图片URL
    public String contacts;//经营者姓名
    public String businessUrl;//身份证正面URL
    public String businessBgUrl;//身份证反面URL
    public String contactsPhone;//手机号码
    public String idCard;//经营者身份证号
    public String businessAddress;//经营省市区
    public String provinceId;//省份id
    public String cityId;//城市id
    public String areaId;//区域id
    public String detailAddress;//详细地址
    public boolean canEdit;//是否可编辑店铺入驻信息
    /**
     * Set only by the ShopLegalizeDataEntity constructor. It is true only when the change number
     * equals "0", and a null change number gives false.
     */
    public boolean canModify;
    /**
     * shopType and isShowLicenseAlbum are filled only by the ShopLegalizeDataEntity constructor
     * and stay null for a QualificationEntity.
     */
    public String shopType;
    public String verifyState;//审核状态
    public String rejectReason;//拒绝原因
    public String isShowLicenseAlbum;

    public ShopLegalizeViewObject(ShopLegalizeDataEntity entity) {
        if (null != entity) {
            this.companyName = entity.getCompanyName();
            this.businessLicense = entity.getBusinessLicenseNo();
            this.licenseUrl = entity.getBusinessLicenseUrl();
            this.contacts = entity.getConnectPerson();
            this.businessUrl = entity.getOperatorsCardUrl();
            this.businessBgUrl = entity.getOperatorsCardNegativeUrl();
            this.contactsPhone = entity.getConnectPhone();
            this.idCard = entity.getOperatorsCard();
            // String.format prints a null name as the text "null". For example, names P, C and A
            // become "P\tC\tA".
            this.businessAddress = String.format(Locale.getDefault(), "%s\t%s\t%s", entity.getProvinceName(), entity.getCityName(), entity.getAreaName());
            this.provinceId = entity.getProvinceId();
            this.cityId = entity.getCityId();
            this.areaId = entity.getAreaId();
            this.detailAddress = entity.getMyAddr();
            this.shopType = entity.getCertificationType();

            this.verifyState = entity.getVerifyState();
            this.rejectReason = entity.getAuditComment();
            this.canModify = TextUtils.equals(entity.getChangeNumber(), "0");
            this.isShowLicenseAlbum = entity.getIsShowLicenseAlbum();
            String verifyStatus = entity.getVerifyState();
            // A null state is mapped to "", because a switch on a null String throws
            // NullPointerException; "" then falls through to the default case.
            if (verifyStatus == null) {
                verifyStatus = "";
            }
            // States "0" and "1" lock editing. Any other value, such as "2" or a missing state,
            // leaves the form editable.
            switch (verifyStatus) {
                case "0"://待审核
                case "1"://通过
                    this.canEdit = false;
                    break;
                default:
                    this.canEdit = true;
                    break;
            }
        }
    }

    public ShopLegalizeViewObject(QualificationEntity entity) {
        if (null != entity) {
            this.companyName = entity.getCompanyName();
            this.businessLicense = entity.getBusinessLicenseNo();
            this.licenseUrl = entity.getBusinessLicenseUrl();
            this.contacts = entity.getConnectPerson();
            this.businessUrl = entity.getOperatorsCardUrl();
            this.businessBgUrl = entity.getOperatorsCardNegativeUrl();
            this.contactsPhone = entity.getConnectPhone();
            this.idCard = entity.getOperatorsCard();
            this.businessAddress = String.format(Locale.getDefault(), "%s\t%s\t%s", entity.getProvinceName(), entity.getCityName(), entity.getAreaName());
            this.provinceId = entity.getProvinceId();
            this.cityId = entity.getCityId();
            this.areaId = entity.getAreaId();
            this.detailAddress = entity.getMyAddr();

            this.verifyState = entity.getVerifyState();
            this.rejectReason = entity.getAuditComment();
            String state = entity.getVerifyState();
            if (state == null) {
                state = "";
            }
            // Here the locking codes are "1", "2" and "4", so state "0", which locks the other
            // constructor, stays editable.
            switch (state) {
                case "1":
                case "2":
                case "4":
                    this.canEdit = false;
                    break;
                default:
                    this.canEdit = true;
                    break;
            }
        }
    }


    /**
     * Returns true only when all twelve listed fields are null or empty. businessAddress is left
     * out because, after a non-null entity, the format always produces at least two tabs.
     */
    public boolean isEmpty() {
        String[] s = new String[]{
                companyName, businessLicense, licenseUrl, contacts, businessUrl, businessBgUrl, contactsPhone, idCard, provinceId, cityId, areaId, detailAddress
        };
        boolean empty = true;
        // Stops at the first non-empty field, since one value is enough to decide.
        for (String s1 : s) {
            if (!TextUtils.isEmpty(s1)) {
                empty = false;
                break;
            }
        }
        return empty;
    }
}
