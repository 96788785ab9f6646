/*
 * View contract that lets the account-security presenter show or hide the change-pay-password
 * entry.
 */
package com.calrezo.sellermodule.personal.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface AccountSecurityMamangeView extends ISellerCommonView {
    void showChangePayPwdTab(int visibility);
}
