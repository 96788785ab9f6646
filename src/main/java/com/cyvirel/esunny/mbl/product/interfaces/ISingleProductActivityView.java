/*
 * View contract for the single product list. Besides the common cloud view methods, it can be told
 * to start refreshing, that loading failed, or given the loaded SingleProductModel list.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.product.model.SingleProductModel;

import java.util.List;

public interface ISingleProductActivityView extends BaseCloudCommonView {

    /**
     * 开始刷新
     */
    void beginRefresh();

    /**
     * 加载数据出错
     */
    void loadDataError();

    /**
     * 加载数据成功
     * @param singleProductModels
     */
    void loadDataSuccess(List<SingleProductModel> singleProductModels);
}
