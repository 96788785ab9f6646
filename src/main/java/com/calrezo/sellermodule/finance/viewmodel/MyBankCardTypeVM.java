/*
 * Tags a bank-card entry as a card or a footer; bankType starts at 1, FOOT_ITEM, until it is set.
 */
package com.calrezo.sellermodule.finance.viewmodel;

public class MyBankCardTypeVM {
    public static final int BANK_ITEM = 0;
    public static final int FOOT_ITEM = 1;

    private int bankType = 1;

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }
}
