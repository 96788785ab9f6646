/*
 * View contract that lets a presenter switch between goods and supplier results, or exit with a
 * message.
 */
package com.calrezo.cloudshopmodule.search.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface SearchResultView extends MvpView {
    void updateGoodsSearch();
    void updateSupplierSearch();
    void onExit(String errorMsg);
}
