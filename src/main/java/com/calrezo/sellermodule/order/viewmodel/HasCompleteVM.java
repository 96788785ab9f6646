/*
 * Display model for a completed order. Fields are copied from an OrderListModel when it is built,
 * and only time and amount are formatted, when they are read.
 */
package com.calrezo.sellermodule.order.viewmodel;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.sellermodule.order.model.OrderListModel;

/**
 * 已完成订单的显示模型
 */
public class HasCompleteVM {
    private String orderSN;
    private String orderNum;
    private String orderStatus;
    private String time;
    private String name;
    private String phone;
    private String address;
    private String allMoney;
    private String deliveryType;

    /**
     * listModel must be non-null. Each value is read once here, so later changes to the model do
     * not show.
     */
    public HasCompleteVM(OrderListModel listModel) {
        this.orderSN = listModel.getOrderSN();
        this.orderNum = listModel.getSerialNumber();
        this.orderStatus = listModel.getOrderStatus();
        this.time = listModel.getOrderTime();
        this.name = listModel.getReceiverName();
        this.phone = listModel.getReceiverMobile();
        this.address = listModel.getReceiverAddress();
        this.allMoney = listModel.getTotalAmount();
        this.deliveryType = listModel.getDeliveryType();
    }

    public String getOrderSN() {
        return orderSN;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTime() {
        // The raw order time is reformatted through StringUtils.getFormatDate into month, day and
        // time. The input format it accepts is decided there.
        return StringUtils.getFormatDate(time, "MM月dd日  HH:mm:ss");
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAllMoney() {
        // Adds the yuan sign and a space in front, e.g. "12.50" becomes "¥ 12.50".
        return "¥ " + allMoney;
    }

    public String getDeliveryType() {
        return deliveryType;
    }
}
