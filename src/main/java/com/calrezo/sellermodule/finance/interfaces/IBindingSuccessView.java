/*
 * View contract whose single callback receives a raw JSON string.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IBindingSuccessView extends ISellerCommonView{
    void callBack(String json);
}
