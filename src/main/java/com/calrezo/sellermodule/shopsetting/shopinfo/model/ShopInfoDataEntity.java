/*
 * Read-only holder for shop details: name, remark, logo, province, city and area each as an id and
 * a name, street address, contact fields, member level and an extra explanation. Four lists of
 * DataItemSelectDataEntity carry the options for shop type, acreage, area and customers. No setter
 * or constructor assigns the fields, so every getter returns null unless the fields are written
 * directly, as a reflection-based parser does.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.model;

import com.calrezo.sellermodule.shopsetting.shoplegalize.model.DataItemSelectDataEntity;

import java.util.List;

/**
 * 店铺信息（findshop.do）
 */
public class ShopInfoDataEntity {

    private String shopName;
    private String remark;
    private String shopLogo;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String shopAddress;
    private String shopWeixin;
    private String shopURL;
    private String servicePhone;
    private String memberLevelId;
    private String shopOtherInfoExplain;
    /**
     * Any of the four lists can be null when absent from the data, so check before iterating;
     * shopAreaList is an option list separate from the areaId and areaName of the address.
     */
    private List<DataItemSelectDataEntity> shopTypeList;
    private List<DataItemSelectDataEntity> shopAcreageList;
    private List<DataItemSelectDataEntity> shopAreaList;
    private List<DataItemSelectDataEntity> shopCustList;

    public String getShopName() {
        return shopName;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopLogo() {
        return shopLogo;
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

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopWeixin() {
        return shopWeixin;
    }

    public String getShopURL() {
        return shopURL;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getMemberLevelId() {
        return memberLevelId;
    }

    public String getShopOtherInfoExplain() {
        return shopOtherInfoExplain;
    }

    public List<DataItemSelectDataEntity> getShopTypeList() {
        return shopTypeList;
    }

    public List<DataItemSelectDataEntity> getShopAcreageList() {
        return shopAcreageList;
    }

    public List<DataItemSelectDataEntity> getShopAreaList() {
        return shopAreaList;
    }

    public List<DataItemSelectDataEntity> getShopCustList() {
        return shopCustList;
    }
}
