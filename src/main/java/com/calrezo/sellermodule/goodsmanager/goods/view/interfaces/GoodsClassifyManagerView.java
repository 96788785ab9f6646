/*
 * Declares the two callbacks a presenter uses to fill a classification list view: appendData adds
 * one GoodsClassifyListViewModel and clearData empties the list.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;

public interface GoodsClassifyManagerView extends MvpView {

    /**
     * 添加分类数据
     * @param viewModel
     */
    void appendData(GoodsClassifyListViewModel viewModel);

    /**
     * 清空分类数据
     */
    void clearData();
}
