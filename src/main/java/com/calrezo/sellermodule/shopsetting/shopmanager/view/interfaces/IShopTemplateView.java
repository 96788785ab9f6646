/*
 * View contract that receives the whole template list entity once it loads, with loading state
 * from LoadingCommonView.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import com.calrezo.sellermodule.finance.interfaces.LoadingCommonView;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopTemplateListEntity;

public interface IShopTemplateView extends LoadingCommonView{
    void callBack(ShopTemplateListEntity shopTemplateEntity);
}
