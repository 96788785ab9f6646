/*
 * Base for screens with a loading indicator; showLoading overrides a method that ISellerCommonView
 * already declares, and hideLoading is added here.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface LoadingCommonView extends ISellerCommonView{

    @Override
    public void showLoading ();
    public void hideLoading ();
}
