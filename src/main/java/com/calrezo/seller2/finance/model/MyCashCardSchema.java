/*
 * Holds one bank card already bound to the account: card id, card number, bank and branch names,
 * holder name and bank logo address. All values are stored as given, so any masking or spacing of
 * cardNo must happen where it is shown.
 */
package com.calrezo.seller2.finance.model;

import java.io.Serializable;

/**
 * 已绑定的银行卡
 */
public class MyCashCardSchema implements Serializable {

    /**
     * cardId identifies the binding and is separate from cardNo, the number printed on the card.
     */
    private String cardId;
    private String cardNo;
    private String bankName;
    private String branchName;
    private String ownerName;
    private String logoUrl;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

}
