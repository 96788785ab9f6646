package com.cyvirel.esunny.mbl.order.interfaces;

import com.cyvirel.esunny.mbl.order.entity.OrderAllListVM;

/**
 * <pre>
 *     desc   : OrderFragment中Item点击回调
 * </pre>
 */
public interface IItemOrderFragmentHandler {

    /**
     * 从全部跳转到订单详情
     * @param entity
     */
    void jumpOrderDetail(OrderAllListVM entity);


    /**
     * 去支付
     * @param entity
     */
    void onClickPay(OrderAllListVM entity);

    /**
     * 取消订单
     * @param entity
     */
    void onClickCancelOrder(String entity);

    /**
     * 再次购买订单
     * @param entity
     */
    void onClickOrderAgain(String entity);
}
