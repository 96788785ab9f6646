/*
 * Display model for one order in the new-order list. Header, receiver, payment and amount fields
 * are copied from an OrderListModel, and each goods entry is wrapped in a NewoderGoodsListVM.
 * Strings are stored raw and decorated in the getters with a currency prefix, a quantity phrase or
 * a formatted date.
 */
package com.calrezo.sellermodule.order.viewmodel;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.sellermodule.order.model.GoodsListModel;
import com.calrezo.sellermodule.order.model.OrderListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新订单列表中一个订单的显示模型 (同 WaitVM)
 */
public class NeworderVM {
    private String orderSN;
    private String orderNum;
    private String title;
    private String time;
    private String goodsNum;
    private String state;
    private String name;
    private String phone;
    private String address;
    private List<NewoderGoodsListVM> listVMs;
    private String money;
    private String allMoney;
    private String remarks;
    private String deliveryType;
    private String payType;

    public NeworderVM(OrderListModel listModel) {
        // The list is created first, so getListVMs never returns null, even when the order has no
        // goods.
        this.listVMs = new ArrayList<>();
        this.orderSN = listModel.getOrderSN();
        this.orderNum = listModel.getSerialNumber();
        this.title = listModel.getOrderHandleDesc();
        this.time = listModel.getOrderTime();
        this.goodsNum = listModel.getTotalGoodsQuantity();
        this.state = listModel.getOrderStatusName();
        this.name = listModel.getReceiverName();
        this.phone = listModel.getReceiverMobile();
        this.address = listModel.getReceiverAddress();
        this.payType = listModel.getPayType();
        // money holds the delivery fee, kept apart from allMoney, which is the order total.
        this.money = listModel.getDeliveryFee();
        this.allMoney = listModel.getTotalAmount();
        this.remarks = listModel.getMemo();
        this.deliveryType = listModel.getDeliveryType();
        List<GoodsListModel> goodsList = listModel.getGoodsListModels();
        // A null goods list leaves listVMs empty. Entries keep the model's order.
        if (goodsList != null) {
            for (GoodsListModel goodsModel : goodsList) {
                listVMs.add(new NewoderGoodsListVM(goodsModel));
            }
        }
    }

    public String getOrderSN() {
        return orderSN;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        // Uses the same date pattern as the completed-order model, formatted by
        // StringUtils.getFormatDate on every call.
        return StringUtils.getFormatDate(time, "MM月dd日  HH:mm:ss");
    }

    public String getGoodsNum() {
        // The count is wrapped in "共…件商品", e.g. "2" becomes "共2件商品".
        return "共" + goodsNum + "件商品";
    }

    public String getState() {
        return state;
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

    public List<NewoderGoodsListVM> getListVMs() {
        // Returns the list this model holds, not a copy, so callers that change it change this
        // model.
        return listVMs;
    }

    public String getMoney() {
        return "¥ " + money;
    }

    public String getAllMoney() {
        return "¥ " + allMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getPayType() {
        return payType;
    }
}
