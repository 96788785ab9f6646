/*
 * Holds the reply to matching a scanned code, filled by Gson from the JSON keys named in the
 * annotations. QRCodePresenter.updateUI branches on scanType and scanResult, which arrive as
 * strings rather than numbers. It keeps barCode for later navigation and shows scanMsg in dialogs.
 * goodsInfo is only read when scanType is "1".
 */
package com.calrezo.sellermodule.scancode.model.entities;

import com.google.gson.annotations.SerializedName;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;

public class ScanEntity {

    @SerializedName("goodsInfo")
    private SelfGoodsEntity goodsInfo;
    /**
     * Compared only with string equality, such as "1" through "5", by QRCodePresenter, so a
     * numeric JSON value must still arrive as text to match.
     */
    @SerializedName("scanResult")
    private String scanResult;
    @SerializedName("barCode")
    private String barCode;
    @SerializedName("scanType")
    private String scanType;
    @SerializedName("scanMsg")
    private String scanMsg;

    public SelfGoodsEntity getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(SelfGoodsEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getScanResult() {
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getScanMsg() {
        return scanMsg;
    }

    public void setScanMsg(String scanMsg) {
        this.scanMsg = scanMsg;
    }
}
