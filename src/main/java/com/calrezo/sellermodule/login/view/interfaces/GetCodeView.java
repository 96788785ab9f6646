package com.calrezo.sellermodule.login.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface GetCodeView extends ISellerCommonView{
    /**
     * msg asks the user to confirm before a code is requested.
     */
    void showSelectDialog(String msg);

    /**
     * content is the get-code button text; enable sets whether it is tappable.
     */
    void countDown(String content, boolean enable);

    /**
     * msg is shown in a dialog with one confirm button.
     */
    void showDialog(String msg);
}
