/*
 * Loading-capable view whose callback receives a JSON string, a path and a card number.
 */
package com.calrezo.sellermodule.finance.interfaces;

/**
 * 描述: IBnakCardOneView
 */
public interface IAddBnakCardOneView extends LoadingCommonView{
    public void callBack(String json, String path, String cardNo);
}
