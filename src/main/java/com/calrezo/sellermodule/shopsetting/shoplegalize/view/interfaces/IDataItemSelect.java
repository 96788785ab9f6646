/*
 * View contract for a selectable data list: the presenter supplies the items, and after changing
 * them asks the view to refresh.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj.DataItemViewObject;

import java.util.List;

public interface IDataItemSelect extends ISellerCommonView {
    void setAdapter(List<DataItemViewObject> datas);

    void notifyDataChanged();
}
