/*
 * Pending credit list view; it gets IFinanceView's toggles and receives WaitAccountedVM items
 * through callBack.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.sellermodule.finance.viewmodel.WaitAccountedVM;

import java.util.List;

/**
 * 描述:待入账view
 */
public interface IWaitAccountedView extends IFinanceView {
    void callBack(List<WaitAccountedVM>waitAccountedVMList);
}
