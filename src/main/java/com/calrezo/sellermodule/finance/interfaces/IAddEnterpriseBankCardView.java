/*
 * Loading-capable view whose callback receives a bank id, a branch name and a card number.
 */
package com.calrezo.sellermodule.finance.interfaces;

public interface IAddEnterpriseBankCardView extends LoadingCommonView{
    void callBack(String bankId, String branchName, String cardNo);
}
