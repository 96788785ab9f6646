/*
 * View contract driven by OrderAllPresenter: it receives each page of converted orders with
 * current and total page numbers, the order count per status, and the tab to select on attach.
 */
package com.cyvirel.esunny.mbl.order.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.order.entity.OrderAllListVM;
import com.cyvirel.esunny.mbl.order.entity.OrderListAllEntity;

import java.util.List;

public interface IUIOrderAllView extends BaseCloudCommonView {


    /**
     * 更新订单列表 这里延展到 数据
     * @param mList
     */
    void updateOrderListData(List<OrderAllListVM> mList,int page,int cpage);

    /**
     * 更新各个状态下 订单数量
     */
    void updateOrderCount(OrderListAllEntity.OrderstatuscountBean statuscountBean);


    /**
     * 选中对应的tab
     * @param index
     */
    void selectIndex(String index);

}
