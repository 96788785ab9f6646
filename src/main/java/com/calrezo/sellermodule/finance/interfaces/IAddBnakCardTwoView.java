/*
 * Loading-capable view whose callback receives an opening bank and a branch name.
 */
package com.calrezo.sellermodule.finance.interfaces;

/**
 * 描述: BnakCardTwo
 */
public interface IAddBnakCardTwoView extends LoadingCommonView{
    public void callBack(String openingBank,String branch);
}
