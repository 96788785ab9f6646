/*
 * Credited records list view; callBack hands it the HasAccountedVM items to show.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.sellermodule.finance.viewmodel.HasAccountedVM;

import java.util.List;

public interface IHasAccountedView extends IFinanceView {
    void callBack(List<HasAccountedVM> hasAccountedVMList);
}
