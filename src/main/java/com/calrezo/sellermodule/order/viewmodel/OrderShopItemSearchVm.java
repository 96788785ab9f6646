/*
 * Search result row for a shop order. It adds a serial number, receiver details and status to the
 * inherited order number, time and amount. The serial number is fixed when the row is built, and
 * every other field is filled through setters.
 */
package com.calrezo.sellermodule.order.viewmodel;

/**
 * 店铺订单搜索结果一行的显示模型
 */
public class OrderShopItemSearchVm extends OrderItemSearchVm {
    /**
     * This field is final and has no setter, so a row's serial number cannot change after
     * creation.
     */
    private final String serialNumber;
    private String receiverAddress;
    private String receiverName;
    private String receiverMobile;
    private String orderStatus;

    /**
     * Only the serial number is set here. The inherited and receiver fields start null until their
     * setters run.
     */
    public OrderShopItemSearchVm(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
