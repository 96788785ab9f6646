/*
 * Serializable option entry with an id, a display name and a status. All three are strings, so any
 * test of status compares text. ShopQualInfoModel holds four lists of these.
 */
package com.calrezo.seller2.shop.model;

import java.io.Serializable;

/**
 * 资质选项（店铺类型、面积、商圈、客户类型）
 */
public class PropertyObject implements Serializable {

    private String provId;
    private String provName;
    private String status;

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
