/*
 * Card data for the card screens, either copied from an ExtractMoneyModel or filled through
 * setters after the no-argument constructor.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import com.calrezo.sellermodule.finance.model.ExtractMoneyModel;

import java.io.Serializable;

/**
 * 描述: 银行卡 VM（我的银行卡、选择银行卡、提现）
 */
public class MyBankCardVM extends MyBankCardTypeVM implements Serializable {
    private String bankName;
    private String cardNum;
    private String cardId;
    private String logoUrl;
    private String backGroundColor;
    private String cardTypeName;

    /**
     * Leaves every field null; backGroundColor and cardTypeName have no setters, so a card built
     * this way never gets them.
     */
    public MyBankCardVM() {
    }

    /**
     * Copies the six values one by one when constructed, so this object holds its own references
     * afterwards; the model's cardNo is stored as cardNum.
     */
    public MyBankCardVM(ExtractMoneyModel model) {
        this.bankName = model.getBankName();
        this.cardNum = model.getCardNo();
        this.cardId = model.getCardId();
        this.logoUrl = model.getLogoUrl();
        this.backGroundColor = model.getBackGroundColor();
        this.cardTypeName = model.getCardTypeName();
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }
}
