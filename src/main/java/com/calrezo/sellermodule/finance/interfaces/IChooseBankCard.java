/*
 * Callback that reports a chosen card's bank id, names and number.
 */
package com.calrezo.sellermodule.finance.interfaces;

/**
 * 描述:选择银行卡接口
 */
public interface IChooseBankCard {
    void iChooseBankCard(String bankId,String bankName,String branchName,String cardNo);
}
