/*
 * Shop income detail view; callBack receives an int type from the presenter.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

/**
 * 描述: IShopIcomeDetail View 事件
 */
public interface IShopIcomeDetailView extends ISellerCommonView {
    void callBack(int type);
}
