/*
 * Model of three string fields, buyMoney, giftCount and fullDiscount, exposed both as public
 * fields and through matching getters and setters.
 */
package com.cyvirel.esunny.mbl.entity;

public class ptypeListEntity extends BaseEntity {

    public String buyMoney;
    public String giftCount;
    public String fullDiscount;

    /**
     * Getters and setters read and write the same public fields, so either route sees the other's
     * changes.
     */
    public String getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getFullDiscount() {
        return fullDiscount;
    }

    public void setFullDiscount(String fullDiscount) {
        this.fullDiscount = fullDiscount;
    }
}
