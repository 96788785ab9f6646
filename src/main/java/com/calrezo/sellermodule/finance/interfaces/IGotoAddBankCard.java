/*
 * Callback that asks the host to go to the add-bank-card flow.
 */
package com.calrezo.sellermodule.finance.interfaces;

/**
 * 描述:去绑定银行卡
 */
public interface IGotoAddBankCard {
    void goToAddBankCard();
}
