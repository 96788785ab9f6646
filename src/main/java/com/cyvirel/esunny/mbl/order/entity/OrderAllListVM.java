/*
 * Turns one order record from the all-orders list into display-ready values for a list row. The
 * constructor copies fields, derives the status text and the pay and cancel flags in
 * switchOrderState, and trims the goods list to at most four entries; the getters then serve the
 * row. The Observable callbacks store nothing, so setters do not refresh bound views, and values
 * are read exactly as set.
 */
package com.cyvirel.esunny.mbl.order.entity;

import android.content.Context;
import android.databinding.Observable;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * VM 根据UI 需求去 进行 一些计算
 */

public class OrderAllListVM implements Observable {
    private String orderNumber;//订单编号
    private String orderState;//订单状态
    private String smpOrderid;//生鲜子单号
    private String orderDate;//订单时间
    private List<OrderListAllEntity.DataBean.GoodsListBean> goodsList;//商品展示列表
    private int goodsCount;//商品数量
    private String orderPayModel;//支付方式
    private String orderPayMoney;//支付金额
    private boolean isPayClick;//是否可点击支付
    private String orderStateValue;//订单状态value用于区分状态
    /**
     * Every status branch in switchOrderState sets this to 0.
     */
    private int isComplete=0;//是否显示完成
    /**
     * Holds a View visibility constant: VISIBLE only for the WPA status and GONE otherwise.
     */
    private int isCancelOrder=0;//取消订单的可见性
    private boolean isShowGoodsList=false;//是否显示商品列表
    private String paytype;//支付类型
    private String orderid;//父单号

    public String getSmpOrderid() {
        return smpOrderid;
    }

    public String getOrderStateValue() {
        return orderStateValue;
    }

    public boolean isShowGoodsList() {
        return isShowGoodsList;
    }

    public boolean isPayClick() {
        return isPayClick;
    }

    public void setPayClick(boolean payClick) {
        isPayClick = payClick;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public List<OrderListAllEntity.DataBean.GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderListAllEntity.DataBean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getOrderPayModel() {
        return orderPayModel;
    }

    public void setOrderPayModel(String orderPayModel) {
        this.orderPayModel = orderPayModel;
    }

    public String getOrderPayMoney() {
        return orderPayMoney;
    }

    public void setOrderPayMoney(String orderPayMoney) {
        this.orderPayMoney = orderPayMoney;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getIsCancelOrder() {
        return isCancelOrder;
    }

    public void setIsCancelOrder(int isCancelOrder) {
        this.isCancelOrder = isCancelOrder;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * The entity must not be null, because its getters are called without a check; context is only
     * passed on to splitGoodsList.
     */
    public OrderAllListVM(OrderListAllEntity.DataBean entity, Context context) {
        this.orderNumber=entity.getOrdercode();
        switchOrderState(entity);//订单状态

        this.orderDate=entity.getCreatedate();
        this.goodsList=splitGoodsList(context,entity.getGoodsList());//显示列表4个
        // splitGoodsList never returns null, so this only checks for at least one entry.
        if(goodsList!=null&&goodsList.size()>0){
            isShowGoodsList=true;
        }
        this.goodsCount=entity.getGoodsNumber();
        this.orderPayModel=entity.getPaytypename();//支付方式
        // Prefixes the currency sign to the final money as the record gives it, so a final money
        // of 12.5 becomes ¥12.5, with no rounding or formatting applied.
        this.orderPayMoney="¥"+entity.getFinalMoney();//支付金额
        // Concatenating with an empty string turns the pay type into text whatever its declared
        // type.
        this.paytype=""+entity.getPaytype();//支付类型
        this.orderid = entity.getOrderid();//父单号
        this.smpOrderid = entity.getSmpOrderid();//生鲜子单号
    }

    /**
     *展示的列表显示前4个，不开展式
     */
    private List<OrderListAllEntity.DataBean.GoodsListBean> splitGoodsList(Context context, List<OrderListAllEntity.DataBean.GoodsListBean> goodsList) {
        // Copies the entries at indexes 0 to 3 into a new list. With 6 goods the row shows the
        // first 4, and with null or no goods it gets an empty list rather than null.
        List<OrderListAllEntity.DataBean.GoodsListBean> subGoodsList=new ArrayList<>();
        if(goodsList!=null&&goodsList.size()>0){
            for (int i=0;i<goodsList.size();i++){
                if(i<4){
                    subGoodsList.add(goodsList.get(i));
                }
            }
        }
        return subGoodsList;
    }

    /**
     * Maps the raw status value to a label and flags. In each branch the record's status key text
     * is used when it is non-empty, and a fixed label otherwise. Unknown values, and a null value
     * (TextUtils.equals treats null as unequal to these non-null constants), fall into the last
     * branch with an empty label. Only WPA makes paying clickable and the cancel option visible.
     */
    private void switchOrderState(OrderListAllEntity.DataBean entity) {
        this.orderStateValue=entity.getOrderstatusvalue();
        if(TextUtils.equals(WAU,entity.getOrderstatusvalue())){//待审核
            if(!TextUtils.isEmpty(entity.getOrderstatuskey())){
                this.orderState=entity.getOrderstatuskey();
            }else{
                this.orderState="待审核";
            }
            this.isComplete=0;
            this.isCancelOrder=View.GONE;
            this.isPayClick=false;
        }else if(TextUtils.equals(WPA,entity.getOrderstatusvalue())){//待付款
            if(!TextUtils.isEmpty(entity.getOrderstatuskey())){
                this.orderState=entity.getOrderstatuskey();
            }else{
                this.orderState="待付款";
            }

            this.isComplete=0;
            this.isCancelOrder=View.VISIBLE;
            this.isPayClick=true;
        }else if(TextUtils.equals(CLO,entity.getOrderstatusvalue())){//已取消
            if(!TextUtils.isEmpty(entity.getOrderstatuskey())){
                this.orderState=entity.getOrderstatuskey();
            }else{
                this.orderState="已取消";
            }

            this.isComplete=0;
            this.isCancelOrder=View.GONE;
            this.isPayClick=false;
        }else if(TextUtils.equals(WSN,entity.getOrderstatusvalue())){//待签收
            if(!TextUtils.isEmpty(entity.getOrderstatuskey())){
                this.orderState=entity.getOrderstatuskey();
            }else{
                this.orderState="待签收";
            }

            this.isComplete=0;
            this.isCancelOrder=View.GONE;
            this.isPayClick=false;
        }else{
            if(!TextUtils.isEmpty(entity.getOrderstatuskey())){
                this.orderState=entity.getOrderstatuskey();
            }else{
                this.orderState="";
            }

            this.isComplete=0;
            this.isCancelOrder=View.GONE;
            this.isPayClick=false;
        }

    }

    /**
     * Raw status codes compared against the record's status value in switchOrderState.
     */
    public static final String WAU="WAU";//待审核
    public static final String WPA="WPA";//待付款
    public static final String CLO="CLO";//已取消
    public static final String WSN="WSN";//待签收

    /**
     * Registration does nothing, so no callback is ever told about changes to this object.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {

    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {

    }
}
