/*
 * Plain holder for the three product-detail parameters (whs, dpid, storeState) that
 * WebProductDetailPresenter gets from getParamEntityJsonString when its bundle has no dpid; any
 * field may stay null.
 */
package com.cyvirel.esunny.mbl.ui.activity.product.h5_product.model.entity;

public class ProductDetailDpidEntity {

    private String whs;
    private String dpid;
    private String storeState;

    public String getWhs() {
        return whs;
    }

    public void setWhs(String whs) {
        this.whs = whs;
    }

    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public String getStoreState() {
        return storeState;
    }

    public void setStoreState(String storeState) {
        this.storeState = storeState;
    }
}
