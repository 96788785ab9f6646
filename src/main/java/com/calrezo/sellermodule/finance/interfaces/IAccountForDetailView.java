/*
 * Billing-period detail view contract: callBack receives one DepositDetailSchemaVM to render, on
 * top of the shared seller view methods.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.finance.viewmodel.DepositDetailSchemaVM;

/**
 * 描述: 账期详情界面Interface
 */
public interface IAccountForDetailView extends ISellerCommonView {
    void callBack(DepositDetailSchemaVM depositDetailSchemaVM);
}
