/*
 * Data holder for one shop's license audit status string; the status values are not interpreted
 * here.
 */
package com.calrezo.commonframework.common.base.store;

/**
 * 店铺状态信息（营业执照审核状态），通过 EventBus 发送
 */
public class StoreInfo {

    private String licenseAuditStatus;

    public String getLicenseAuditStatus() {
        return licenseAuditStatus;
    }

    public void setLicenseAuditStatus(String licenseAuditStatus) {
        this.licenseAuditStatus = licenseAuditStatus;
    }
}
