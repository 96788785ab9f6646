package com.calrezo.sellermodule.login.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface SetPwdView extends ISellerCommonView{

    void setCanExit();

    void closeKeyboard();

    /**
     * msg is shown in a dialog with one confirm button.
     */
    void showDialog(String msg);
}
