/*
 * MVP view contract that receives aggregated order counts as a single OrderCountInfoVM through
 * callBack.
 */
package com.calrezo.sellermodule.order.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;

public interface IOrderManagerView extends MvpView{
    void callBack(OrderCountInfoVM orderCountInfoVM);
}
