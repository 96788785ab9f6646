/*
 * Shop order search result that adds serial number, receiver name, mobile, address and order
 * status to the inherited order fields, all as read-only strings.
 */
package com.calrezo.sellermodule.order.model;

/**
 * 类说明: 店铺订单搜索结果 bean
 */
public class OrderShopItemSearch extends OrderItemSearch {
    private String serialNumber;
    private String receiverAddress;
    private String receiverName;
    private String receiverMobile;
    private String orderStatus;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
