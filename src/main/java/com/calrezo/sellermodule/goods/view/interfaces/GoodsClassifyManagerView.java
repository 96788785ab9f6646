/*
 * View contract for a classification list: clearData empties the list and appendData adds one list
 * view model at a time.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyListViewModel;

public interface GoodsClassifyManagerView extends MvpView {

    void clearData();

    void appendData(GoodsClassifyListViewModel viewModel);
}
