/*
 * Serializable carrier for the supplier id of the home page to open; the id defaults to an empty
 * string rather than null.
 */
package com.calrezo.cloudshopmodule.supplierHome.model.entity;

import java.io.Serializable;

/**
 * Description: 页面跳转参数的封装类
 */
public class SupplierHomeParamEntity implements Serializable {
    /**
     * shopid : 供应商id
     */
    private String shopid = "";

    public String getShopId() {
        return shopid;
    }

    public void setShopId(String shopId) {
        shopid = shopId;
    }


}
