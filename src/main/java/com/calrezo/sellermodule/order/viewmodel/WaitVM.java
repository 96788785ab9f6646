/*
 * Turns one OrderListModel from the order list reply into display fields for a pending-order item.
 * The constructor copies the order's text fields and wraps each goods entry in a WaitGoodsListVM,
 * keeping list order. Some getters decorate the value as they return it: the time is reformatted,
 * the goods count is wrapped in a 共…件商品 phrase, and both money fields get a ¥ prefix. Setters
 * store raw values, so a value set later is decorated in the same way when read.
 */
package com.calrezo.sellermodule.order.viewmodel;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.sellermodule.order.model.GoodsListModel;
import com.calrezo.sellermodule.order.model.OrderListModel;

import java.util.ArrayList;
import java.util.List;

public class WaitVM {
    /**
     * 订单 orderSN
     */
    private String orderSN;
    /**
     * 订单状态 orderStatus
     */
    private String buttonState;
    /**
     * 订单流水号 serialNumber
     */
    private String orderNum;
    /**
     * 订单处理描述 orderHandleDesc
     */
    private String title;
    /**
     * 时间 orderTime
     */
    private String time;
    /**
     * 商品总数 totalGoodsQuantity
     */
    private String goodsNum;
    /**
     * 订单状态名称 orderStatusName
     */
    private String state;
    /**
     * 收货人 receiverName
     */
    private String name;
    /**
     * 联系电话 receiverMobile
     */
    private String phone;
    /**
     * 收货地址 receiverAddress
     */
    private String address;
    /**
     * 商品列表
     */
    private List<WaitGoodsListVM> listVMs;
    /**
     * 配送费 deliveryFee
     */
    private String money;
    /**
     * 商品合计付款总金额 totalAmount
     */
    private String allMoney;
    /**
     * 备注 memo
     */
    private String remarks;
    /**
     * 配送方式 deliveryType
     */
    private String deliveryType;
    /**
     * 支付方式 payType
     */
    private String payType;
    /**
     * 支付状态 payTypeStatus
     */
    private String payTypeStatus;

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getButtonState() {
        return buttonState;
    }

    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The stored raw time is reformatted through StringUtils.getFormatDate, and this pattern gives
     * output such as 03月07日  14:05:09, with two spaces before the clock time.
     */
    public String getTime() {
        return StringUtils.getFormatDate(time, "MM月dd日  HH:mm:ss");
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGoodsNum() {
        // A goodsNum of "3" reads as 共3件商品, and a null goodsNum puts the text null inside the
        // phrase.
        return "共" + goodsNum + "件商品";
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<WaitGoodsListVM> getListVMs() {
        return listVMs;
    }

    public void setListVMs(List<WaitGoodsListVM> listVMs) {
        this.listVMs = listVMs;
    }

    public String getMoney() {
        // Adds a yen sign and a space, so "5.00" becomes "¥ 5.00" and null becomes "¥ null".
        return "¥ " + money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAllMoney() {
        // The order total gets the same prefix as the delivery fee.
        return "¥ " + allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getPayTypeStatus() {
        return payTypeStatus;
    }

    public void setPayTypeStatus(String payTypeStatus) {
        this.payTypeStatus = payTypeStatus;
    }

    // 从订单数据初始化，并为每个商品生成 WaitGoodsListVM
    public WaitVM(OrderListModel listModel) {
        // The list is created before the loop fills it, so getListVMs returns a list after
        // construction unless setListVMs later replaces it.
        this.listVMs = new ArrayList<>();
        this.orderSN = listModel.getOrderSN();
        this.orderNum = listModel.getSerialNumber();
        this.title = listModel.getOrderHandleDesc();
        this.time = listModel.getOrderTime();
        this.goodsNum = listModel.getTotalGoodsQuantity();
        this.state = listModel.getOrderStatusName();
        // buttonState holds the raw order status code, while state holds that status's display
        // name.
        this.buttonState = listModel.getOrderStatus();
        this.name = listModel.getReceiverName();
        this.phone = listModel.getReceiverMobile();
        this.address = listModel.getReceiverAddress();
        this.payType = listModel.getPayType();

        // money is the delivery fee and allMoney is the total amount; both are stored raw and get
        // the ¥ prefix only in their getters.
        this.money = listModel.getDeliveryFee();
        this.allMoney = listModel.getTotalAmount();
        this.remarks = listModel.getMemo();
        this.deliveryType = listModel.getDeliveryType();
        this.payTypeStatus = listModel.getPayTypeStatus();

        // getGoodsListModels must return a list, because size is called on it without a null
        // check; an empty list leaves listVMs empty.
        List<GoodsListModel> goodsList = listModel.getGoodsListModels();

        for (int j = 0; j < goodsList.size(); j++) {
            GoodsListModel goodsModel = goodsList.get(j);

            // One WaitGoodsListVM is built per goods entry, in the same order as the source list.
            WaitGoodsListVM goodsListVM = new WaitGoodsListVM(goodsModel);
            listVMs.add(goodsListVM);

        }

    }
}
