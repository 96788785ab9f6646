/*
 * View contract for the assemble sale promotion screen. On top of the common cloud view methods,
 * callers report either a load error or a successful load carrying one AssembleSalePromotionModel.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.product.model.AssembleSalePromotionModel;

public interface IAssembleSalePromotionView extends BaseCloudCommonView{
    /**
     * 加载数据出错
     */
    void loadError();

    /**
     * 加载数据成功
     * @param data
     */
    void loadDataSuccess(AssembleSalePromotionModel data);
}
