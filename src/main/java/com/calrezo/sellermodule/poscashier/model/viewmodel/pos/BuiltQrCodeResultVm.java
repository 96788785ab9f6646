/*
 * Holds everything a built payment QR page shows: the user's portrait and name, reason, discount
 * text, amount and the rendered QR bitmap. Each setter returns the same object so values can be
 * filled in one chained expression, and any field left unset reads back as null.
 */
package com.calrezo.sellermodule.poscashier.model.viewmodel.pos;

import android.graphics.Bitmap;

public class BuiltQrCodeResultVm {
   // 构造二维码的Vm类
    private String portrait;//用户头像
    private String userName;//获取到的用户名称
    private String reason;
    private String discountAmountInfo;
    private String amount;
    private Bitmap qrCodeBitmap;

    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    /**
     * Stores the given bitmap reference itself, not a copy, so this object and whoever drew the
     * bitmap share it.
     */
    public BuiltQrCodeResultVm setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public BuiltQrCodeResultVm setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public BuiltQrCodeResultVm setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public String getDiscountAmountInfo() {
        return discountAmountInfo;
    }

    public BuiltQrCodeResultVm setDiscountAmountInfo(String discountAmountInfo) {
        this.discountAmountInfo = discountAmountInfo;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public BuiltQrCodeResultVm setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getPortrait() {
        return portrait;
    }

    public BuiltQrCodeResultVm setPortrait(String portrait) {
        this.portrait = portrait;
        return this;
    }
}
