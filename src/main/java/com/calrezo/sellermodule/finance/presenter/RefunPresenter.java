/*
 * Adds nothing to SellerCommonPresenter and binds it to the generic ISellerCommonView.
 */
package com.calrezo.sellermodule.finance.presenter;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;

public class RefunPresenter extends SellerCommonPresenter<ISellerCommonView> {
}
