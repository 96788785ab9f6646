/*
 * Holds an order as a data-binding model. Each String or list property has an @Bindable getter and
 * a setter that stores the value and then announces the property's generated BR id, so layouts
 * bound to this object refresh the matching view. All setters go through the private notifyChange,
 * which fires the single PropertyChangeRegistry that the add and remove callback methods also
 * manage. Line items are held as OrderProduct objects and gifts as ProductGiftEntity objects, both
 * by reference. No setter validates, parses or compares its input, so null is stored as is and
 * setting an unchanged value still sends a notification.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity.OrderStatus;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity.PayType;

import java.util.ArrayList;

/**
 * A callback sees only changes made after it is registered through addOnPropertyChangedCallback;
 * earlier changes are not replayed.
 */
public class CommitCarEntity implements Observable {


    private String address;

    private String comments;

    private String contact;

    private String createDate;

    /**
     * Order line items; setData replaces the reference, while editing the list itself sends no
     * notification.
     */
    private ArrayList<OrderProduct> data;

    private String deptNo;

    /**
     * Money values such as this one, finalMoney, freight, totalMoney and totalamount are kept as
     * text exactly as passed; nothing here converts them or keeps them consistent with each other.
     */
    private String discountMoney;

    private String finalMoney;

    private String freight;

    private ArrayList<ProductGiftEntity> giftline;

    /**
     * orderId and orderid below are two independent fields with separate BR ids; setting one
     * leaves the other untouched and notifies only its own id.
     */
    private String orderId;

    private ArrayList<OrderStatus> orderStatus;

    private String ordercode;

    private String orderid;

    private String orderstatuskey;

    private String orderstatusvalue;

    private String payTypeKey;

    private ArrayList<PayType> paytype;

    private ArrayList<com.cyvirel.esunny.mbl.entity.order.PromotionEntity> promotionList;

    private String reqArrivedDate;

    private String shipType;

    private String sysDate;

    private String token;

    private String totalMoney;

    private String totalamount;

    private String weight;

    @Bindable
    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
        // Notifies after the assignment, so a callback that reads getOrdercode sees the new value.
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
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange(BR.address);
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
    public String getReqArrivedDate() {
        return reqArrivedDate;
    }

    public void setReqArrivedDate(String reqArrivedDate) {
        this.reqArrivedDate = reqArrivedDate;
        notifyChange(BR.reqArrivedDate);
    }

    @Bindable
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        notifyChange(BR.token);
    }

    @Bindable
    public String getOrderstatuskey() {
        return orderstatuskey;
    }

    public void setOrderstatuskey(String orderstatuskey) {
        this.orderstatuskey = orderstatuskey;
        notifyChange(BR.orderstatuskey);
    }

    @Bindable
    public String getOrderstatusvalue() {
        return orderstatusvalue;
    }

    public void setOrderstatusvalue(String orderstatusvalue) {
        this.orderstatusvalue = orderstatusvalue;
        notifyChange(BR.orderstatusvalue);
    }

    @Bindable
    public String getComments() {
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
    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
        notifyChange(BR.shipType);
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
    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
        notifyChange(BR.totalMoney);
    }

    @Bindable
    public String getSysDate() {
        return sysDate;
    }

    public void setSysDate(String sysDate) {
        this.sysDate = sysDate;
        notifyChange(BR.sysDate);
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
    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
        notifyChange(BR.deptNo);
    }

    @Bindable
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
        notifyChange(BR.orderId);
    }

    @Bindable
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
        notifyChange(BR.freight);
    }

    @Bindable
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
        notifyChange(BR.weight);
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this object
     * without any notification; replace the list through setOrderStatus when views must refresh.
     */
    @Bindable
    public ArrayList<OrderStatus> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(ArrayList<OrderStatus> orderStatus) {
        this.orderStatus = orderStatus;
        notifyChange(BR.orderStatus);
    }

    @Bindable
    public ArrayList<PayType> getPaytype() {
        return paytype;
    }

    public void setPaytype(ArrayList<PayType> paytype) {
        this.paytype = paytype;
        notifyChange(BR.paytype);
    }

    @Bindable
    public ArrayList<OrderProduct> getData() {
        return data;
    }

    public void setData(ArrayList<OrderProduct> data) {
        this.data = data;
        notifyChange(BR.data);
    }

    @Bindable
    public ArrayList<com.cyvirel.esunny.mbl.entity.order.PromotionEntity> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(ArrayList<com.cyvirel.esunny.mbl.entity.order.PromotionEntity> promotionList) {
        this.promotionList = promotionList;
        notifyChange(BR.promotionList);
    }

    @Bindable
    public ArrayList<ProductGiftEntity> getGiftline() {
        return giftline;
    }

    public void setGiftline(ArrayList<ProductGiftEntity> giftline) {
        this.giftline = giftline;
        notifyChange(BR.giftline);
    }

    /**
     * Being transient keeps the registry out of serialization, so a restored instance may hold
     * null here; notifyChange and addOnPropertyChangedCallback re-create it when needed.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Callbacks run synchronously inside the setter that called this, before that setter returns.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Lazily re-creates the registry, so a callback added to an instance whose registry is
        // null is still kept.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry, no callback was ever added, so there is nothing to remove and no
        // registry is created.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
