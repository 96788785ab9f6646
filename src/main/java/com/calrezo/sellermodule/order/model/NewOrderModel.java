/*
 * One page of the order list: its orders, plus the isLast value kept as a string.
 */
package com.calrezo.sellermodule.order.model;

import java.util.List;

/**
 * 类说明: 订单列表 (orderlist.do)
 */
public class NewOrderModel {
    private String isLast;
    private List<OrderListModel> list;

    public String getIsLast() {
        return isLast;
    }

    public List<OrderListModel> getList() {
        return list;
    }
}
