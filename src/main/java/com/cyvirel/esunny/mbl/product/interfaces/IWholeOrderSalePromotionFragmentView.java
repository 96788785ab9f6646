/*
 * View contract for the whole order sale promotion fragment. Besides the common cloud view
 * methods, it can be told to start refreshing, that loading failed, or given the loaded list of
 * WholeOrderSalePromotionModel rows.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.product.model.WholeOrderSalePromotionModel;

import java.util.List;

public interface IWholeOrderSalePromotionFragmentView extends BaseCloudCommonView {
    void beginRefresh();

    /**
     * 加载数据错误
     */
    void loadDataError();

    /**
     * 加载数据完毕
     *
     * @param wholeordersalepromotionModels
     */
    void loadDataSuccess(List<WholeOrderSalePromotionModel> wholeordersalepromotionModels);

}
