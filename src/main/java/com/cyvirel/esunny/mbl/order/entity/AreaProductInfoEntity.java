/*
 * Holds one order area's summary, product list, and store and salesperson details as an observable
 * data-binding object. Each setter stores its value and then announces the matching generated BR
 * id through a PropertyChangeRegistry, so bound views re-read that getter. Callbacks must be
 * registered through addOnPropertyChangedCallback to receive those changes.
 */
package com.cyvirel.esunny.mbl.order.entity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;

import java.util.ArrayList;

public class AreaProductInfoEntity implements Observable {

    private String deptNo;
    private String id;
    private String ordercode;
    private String orderid;
    private String tracksInfo;
    private String totalQuantity;//商品数量
    private String goodClassCount;//商品种类数量
    /**
     * Integer count that defaults to 0. It is kept separate from the string goodClassCount and is
     * notified under its own BR id.
     */
    private int classCount=0;//商品种类
    private ArrayList<ProductInfoEntity> data;
    /**
     * Marked transient, so serialization skips it. Because it can then be null on a deserialized
     * object, every use either rebuilds it or skips the call.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    private String shopno;//门店编号
    private String shopname;//门店名称
    private String salesName;//销售员名字
    private String salesmanphone;//销售员电话

    @Bindable
    public ArrayList<ProductInfoEntity> getData() {
        return data;
    }

    /**
     * Replacing the list notifies BR.data only; adding to or changing entries inside the current
     * list sends no notification.
     */
    public void setData(ArrayList<ProductInfoEntity> data) {
        this.data = data;
        notifyChange(BR.data);
    }

    /**
     * Shared by all setters. A freshly built registry has no callbacks, so a notification sent
     * right after rebuilding reaches no one.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    /**
     * Creates the registry on demand, so callbacks can be registered even when the field starts
     * out null.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry, nothing was ever registered, so there is nothing to remove.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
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
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyChange(BR.id);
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
    public String getTracksInfo() {
        return tracksInfo;
    }

    public void setTracksInfo(String tracksInfo) {
        this.tracksInfo = tracksInfo;
        notifyChange(BR.tracksInfo);
    }

    @Bindable
    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
        notifyChange(BR.totalQuantity);
    }

    @Bindable
    public String getGoodClassCount() {
        return goodClassCount;
    }

    public void setGoodClassCount(String goodClassCount) {
        this.goodClassCount = goodClassCount;
        notifyChange(BR.goodClassCount);
    }

    @Bindable
    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
        notifyChange(BR.classCount);
    }
    @Bindable
    public String getShopno() {
        return shopno;
    }

    public void setShopno(String shopno) {
        this.shopno = shopno;
        notifyChange(BR.shopno);
    }
    @Bindable
    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
        notifyChange(BR.shopname);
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
}
