/*
 * View contract for receiving order count data and for loading a given URL into a fragment.
 */
package com.calrezo.sellermodule.ordermanager.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;

public interface H5OrderMangeView extends MvpView {
    void filledCountData(OrderCountInfoVM orderCountInfoVM);

    void initFragment(String url);
}
