/*
 * An account-tab view contract that adds nothing beyond ISellerCommonView.
 */
package com.calrezo.sellermodule.main.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface ITabAccountView extends ISellerCommonView {
}
