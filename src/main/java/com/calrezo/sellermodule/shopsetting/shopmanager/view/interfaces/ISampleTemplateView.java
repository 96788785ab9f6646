/*
 * View contract for a template screen: it shows loading state through LoadingCommonView, receives
 * a template object with a code, shows a success message and closes itself.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import com.calrezo.sellermodule.finance.interfaces.LoadingCommonView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateObject;

public interface ISampleTemplateView extends LoadingCommonView {
    void callBack(ShopTemplateObject object, String code);
    void showSuccessToast(String msg);
    void finishView();
}
