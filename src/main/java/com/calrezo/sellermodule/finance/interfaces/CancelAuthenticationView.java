/*
 * View contract adding one callback that shows a success toast.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface CancelAuthenticationView extends ISellerCommonView {
    void showSuccessToast();
}
