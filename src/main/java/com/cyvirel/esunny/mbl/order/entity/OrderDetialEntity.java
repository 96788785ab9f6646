/*
 * Holds the detail of one order as a data-binding Observable. Each bindable getter exposes one
 * field to layout expressions, and each setter stores the new value and then fires a change for
 * that field's generated BR id, so bound views refresh just that property. The private
 * notifyChange and the Observable add and remove methods all share one PropertyChangeRegistry,
 * which is created on demand when it is null. Amounts, quantities and dates are kept as text
 * exactly as supplied. The two sub-order lists hold AreaProductInfoEntity items.
 */
package com.cyvirel.esunny.mbl.order.entity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.BR;

import java.util.ArrayList;

public class OrderDetialEntity implements Observable {
    private String orderid;   // 订单id
    private String ordercode; // 订单标号
    private String totalamount; // 提交金额
    private String smpOrderid;
    private String payChannel;//支付渠道
    private String contact;
    private String recieveMobile;
    private String address;
    private String payTypeKey;
    private String payTypeValue;
    // 送货时间
    private String reqArrivedDate;
    private String salesName;   //业务员名称
    private String salesmanphone;  //业务员电话
    private String shipType;
    private String comments;     //  备注
    private String createDate; // 创建时间
    private String unionTotalQuantity;//变大件总数量
    private String areaTotalQuantity;//普通货区总数量
    /**
     * Both sub-order lists are stored and returned by reference. Adding to or removing from them
     * fires no change event; only a call to the matching setter does.
     */
    private ArrayList<AreaProductInfoEntity> unionSubOrders;//变大件普通商品列表；
    private ArrayList<AreaProductInfoEntity> areaSubOrders;//普通订单信息
    /**
     * Kept as text like the other money fields; no parsing, rounding or range check is done
     * anywhere in this class.
     */
    private String totalFee_amount;//欠款
    private String deliveryBeginDate;
    private String remark;
    private String discountMoney;
    private String finalMoney;
    private String hasPayDetail;
    private String hasSourceBill;


    /**
     * A boolean rather than text, so it reads false on a new object until setIsPay is called.
     */
    private  boolean  isPay;//true 可显示 支付，false 不显示

    /**
     * Shared by notifyChange and both callback methods. Being transient, it is skipped by Java
     * serialization, so every method that uses it first checks for null. A registry recreated that
     * way starts with no callbacks.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        // The field is written before the event fires, so a callback that calls getAddress already
        // sees the new value. The event fires even when the new value equals the old one; the
        // other setters follow the same order.
        notifyChange(BR.address);
    }

    @Bindable
    public String getAreaTotalQuantity() {
        return areaTotalQuantity;
    }

    public void setAreaTotalQuantity(String areaTotalQuantity) {
        this.areaTotalQuantity = areaTotalQuantity;
        notifyChange(BR.areaTotalQuantity);
    }

    @Bindable
    public String getComments() {
        // A null or empty remark is replaced in the field itself by a fixed placeholder, and no
        // change event is fired. Later reads then return the placeholder until setComments stores
        // something else. For example, after setComments(null) the next getComments call writes
        // and returns the placeholder again.
        if (TextUtils.isEmpty(comments))
            comments = "无";
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
        notifyChange(BR.comments);
    }

    @Bindable
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyChange(BR.contact);
    }

    @Bindable
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
        notifyChange(BR.createDate);
    }

    @Bindable
    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
        notifyChange(BR.discountMoney);
    }

    @Bindable
    public String getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
        notifyChange(BR.finalMoney);
    }

    @Bindable
    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
        notifyChange(BR.ordercode);
    }

    @Bindable
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
        notifyChange(BR.orderid);
    }

    @Bindable
    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        notifyChange(BR.payChannel);
    }

    @Bindable
    public String getPayTypeKey() {
        return payTypeKey;
    }

    public void setPayTypeKey(String payTypeKey) {
        this.payTypeKey = payTypeKey;
        notifyChange(BR.payTypeKey);
    }

    @Bindable
    public String getRecieveMobile() {
        return recieveMobile;
    }

    public void setRecieveMobile(String recieveMobile) {
        this.recieveMobile = recieveMobile;
        notifyChange(BR.recieveMobile);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyChange(BR.remark);
    }

    @Bindable
    public String getReqArrivedDate() {
        return reqArrivedDate;
    }

    public void setReqArrivedDate(String reqArrivedDate) {
        this.reqArrivedDate = reqArrivedDate;
        notifyChange(BR.reqArrivedDate);
    }

    @Bindable
    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
        notifyChange(BR.salesName);
    }

    @Bindable
    public String getSalesmanphone() {
        return salesmanphone;
    }

    public void setSalesmanphone(String salesmanphone) {
        this.salesmanphone = salesmanphone;
        notifyChange(BR.salesmanphone);
    }

    @Bindable
    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
        notifyChange(BR.shipType);
    }

    @Bindable
    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
        notifyChange(BR.totalamount);
    }

    @Bindable
    public String getUnionTotalQuantity() {
        return unionTotalQuantity;
    }

    public void setUnionTotalQuantity(String unionTotalQuantity) {
        this.unionTotalQuantity = unionTotalQuantity;
        notifyChange(BR.unionTotalQuantity);
    }


    @Bindable
    public ArrayList<AreaProductInfoEntity> getAreaSubOrders() {
        return areaSubOrders;
    }

    /**
     * Replacing the whole list is the only change to it that bound views are told about.
     */
    public void setAreaSubOrders(ArrayList<AreaProductInfoEntity> areaSubOrders) {
        this.areaSubOrders = areaSubOrders;
        notifyChange(BR.areaSubOrders);
    }

    @Bindable
    public ArrayList<AreaProductInfoEntity> getUnionSubOrders() {
        return unionSubOrders;
    }

    public void setUnionSubOrders(ArrayList<AreaProductInfoEntity> unionSubOrders) {
        this.unionSubOrders = unionSubOrders;
        notifyChange(BR.unionSubOrders);
    }


    /**
     * Every setter calls this after storing its field. If the registry had to be recreated here it
     * has no listeners, so that event reaches nobody.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Recreating the registry here means a callback registered on an instance whose registry
        // is null still receives later events.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry there is nothing to remove, so a null registry is left null rather than
        // created.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public String getPayTypeValue() {
        return payTypeValue;
    }

    public void setPayTypeValue(String payTypeValue) {
        this.payTypeValue = payTypeValue;
        notifyChange(BR.payTypeValue);
    }


    @Bindable
    public String getTotalFee_amount() {
        return totalFee_amount;
    }

    public void setTotalFee_amount(String totalFee_amount) {
        this.totalFee_amount = totalFee_amount;
        notifyChange(BR.totalFee_amount);
    }
    @Bindable
    public  boolean  getIsPay (){
        return  isPay;
    }

    public  void setIsPay(boolean isPay){
        this.isPay = isPay;
        // Uses the same store-then-notify order as the String setters, with BR.isPay as the
        // property id.
        notifyChange(BR.isPay);
    }

    @Bindable
    public String getSmpOrderid() {
        return smpOrderid;
    }

    public void setSmpOrderid(String smpOrderid) {
        this.smpOrderid = smpOrderid;
        notifyChange(BR.smpOrderid);
    }

    @Bindable
    public String getDeliveryBeginDate() {
        return deliveryBeginDate;
    }

    public void setDeliveryBeginDate(String deliveryBeginDate) {
        this.deliveryBeginDate = deliveryBeginDate;
        notifyChange(BR.deliveryBeginDate);
    }


    public boolean hadDeliveryBeginDate() {
        return TextUtils.isEmpty(deliveryBeginDate);
    }

    @Bindable
    public String getHasPayDetail() {
        return hasPayDetail;
    }

    public void setHasPayDetail(String hasPayDetail) {
        this.hasPayDetail = hasPayDetail;
        notifyChange(BR.hasPayDetail);
    }

    @Bindable
    public String getHasSourceBill() {
        return hasSourceBill;
    }

    public void setHasSourceBill(String hasSourceBill) {
        this.hasSourceBill = hasSourceBill;
        notifyChange(BR.hasSourceBill);
    }
}
