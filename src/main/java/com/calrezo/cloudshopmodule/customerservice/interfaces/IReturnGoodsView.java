/*
 * MvpView contract that takes a ReturnGoodsVM with two flags, supplies money and explanation
 * strings, refreshes the UI, fills a grid with strings and shows or hides progress.
 */
package com.calrezo.cloudshopmodule.customerservice.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.ReturnGoodsVM;

import java.util.List;

public interface IReturnGoodsView extends MvpView {
    void callBack(ReturnGoodsVM goodsVM, boolean isReturnInfo, boolean isReset);
    String getEtMoney();
    String getExplain();
    void notifyUI();
    void setGridViewData(List<String> list);
    void showProgressBar();
    void dismissProgressBar();
}
