/*
 * Generic MVP view contract for a paged, refreshable result list of type T: it takes an adapter,
 * reports first-page and last-page state, receives refreshed pages or a failure message, and
 * signals load and refresh completion.
 */
package com.calrezo.sellermodule.order.interfaces;

import android.support.v7.widget.RecyclerView;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

import java.util.List;

public interface IViewSearchOrderResult<T> extends MvpView {

    void loadComplete();

    void refreshComplete();

    void onSetAdapter(RecyclerView.Adapter adapter);

    boolean isLastPage();

    boolean isFirstPage();

    void onLoadData();

    void onSetSearchTitle(String strings);

    boolean isSetFirstPage(boolean page);

    void onRefreshLists(List<T> lists, boolean firstPage, boolean isLastPage);

    void onRefreshListsFail(String info);

    void onShowLastPage();

}
