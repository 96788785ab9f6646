/*
 * View contract for the search entry screen. It chooses one of three header layouts (goods,
 * supplier or default), receives saved search history, or exits with a message.
 */
package com.calrezo.cloudshopmodule.search.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.search.provider.model.SearchHistory;

import java.util.List;

public interface SearchTransitionView extends MvpView {
    void onUpdateSearchGoodsUi();

    void onUpdateSearchSupplierUi();

    void onUpdateSearchDefaultUi();

    void onExit(String errorMsg);

    void onLoadedHistory(List<SearchHistory> list);
}
