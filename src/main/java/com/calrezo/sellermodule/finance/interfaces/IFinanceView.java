/*
 * Shared contract for finance list screens: stop the refresh layout, toggle a progress bar, show a
 * toast, and swap between the blank placeholder and the list.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IFinanceView extends ISellerCommonView {
    void stopRefreshLayout();

    void showProgressBar();

    void dismissProgressBar();

    void showToast();

    void visibilityBlank();

    void visibilityRecyclerView();
}
