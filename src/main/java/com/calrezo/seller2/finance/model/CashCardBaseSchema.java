/*
 * Holds one selectable bank: its id, display name and logo address, all as plain strings set and
 * read through accessors with no checks.
 */
package com.calrezo.seller2.finance.model;

import java.io.Serializable;

/**
 * 可选银行（banklist.do）
 */
public class CashCardBaseSchema implements Serializable {

    /**
     * The id is what identifies the bank; the name and logo are only for display.
     */
    private String bankId;
    private String bankName;
    private String logoUrl;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

}
