/*
 * View contract for SMS verification: the presenter starts the resend countdown and reads the code
 * the user typed.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IChangeLegalizeSMSView extends ISellerCommonView {
    void startCountDown();

    String getSMS();
}
