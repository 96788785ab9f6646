/*
 * Loading-capable view with a phone callback and an SMS failure hook.
 */
package com.calrezo.sellermodule.finance.interfaces;

/**
 * 描述: IBnakCardThreeView
 */
public interface IAddBnakCardThreeView extends LoadingCommonView {
    public void callBack(String phone);

    public void smsFail();
}
