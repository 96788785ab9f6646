/*
 * Record list view contract that repeats IFinanceView's refresh, progress, toast and blank-or-list
 * methods without extending it, and adds updateText and a callBack that receives PresentRecordVM
 * items.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.finance.viewmodel.PresentRecordVM;

import java.util.List;

/**
 * 描述: IPresentRecord View 事件
 */
public interface IPresentRecordView extends ISellerCommonView {
    void stopRefreshLayout();

    void showProgressBar();

    void dismissProgressBar();

    void showToast();

    void visibilityBlank();

    void visibilityRecyclerView();

    void updateText();

    void callBack(List<PresentRecordVM> unRecordAccountListVMs);
}
