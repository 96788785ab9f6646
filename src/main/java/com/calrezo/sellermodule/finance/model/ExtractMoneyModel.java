/*
 * One bank card as received, exposed only through getters; MyBankCardVM copies each field,
 * renaming cardNo to cardNum.
 */
package com.calrezo.sellermodule.finance.model;

import java.io.Serializable;

/**
 * 描述: 银行卡列表(cardsList)中的一张卡
 */
public class ExtractMoneyModel implements Serializable {
    private String cardId;
    private String bankName;
    private String cardNo;//卡号
    private String logoUrl;//银行logo
    /**
     * All six values are Strings, including this color, so a key missing from the response gives
     * null rather than a default.
     */
    private String backGroundColor;//卡片背景色
    private String cardTypeName;//储蓄卡/信用卡

    public String getCardId() {
        return cardId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }
}
