/*
 * One line item of an order as a binding model. Each String property and the gift list has an
 * @Bindable getter and a setter that stores the value and then fires the property's BR id through
 * one shared registry. CommitCarEntity keeps a list of these in its data property. Prices, amounts
 * and quantities stay as text; nothing here parses them or keeps amount consistent with price and
 * qty.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;

import java.util.ArrayList;

public class OrderProduct implements Observable {

    private String pid;
    private String dpid;
    private String pname;
    private String imgurl;
    private String price;
    private String amount;
    /**
     * qty is independent of amount and price: setQty notifies only BR.qty, so a view that shows a
     * value computed from several of them has to observe each one.
     */
    private String qty;
    private String partno;
    private String unit;
    /**
     * isgift and isGlobal hold flags as strings; no boolean conversion happens here.
     */
    private String isgift;
    private String npartno;
    private String pmodel;

    private String isGlobal;

    /**
     * Gift entries attached to this line. getGifts returns the list itself, so edits made through
     * it send no notification; only setGifts does.
     */
    private ArrayList<ProductGiftEntity> gifts;

    @Bindable
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
        notifyChange(BR.pid);
    }

    @Bindable
    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
        notifyChange(BR.dpid);
    }

    @Bindable
    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
        notifyChange(BR.pname);
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyChange(BR.amount);
    }

    @Bindable
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
        notifyChange(BR.qty);
    }

    @Bindable
    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
        notifyChange(BR.imgurl);
    }

    @Bindable
    public String getPartno() {
        return partno;
    }

    public void setPartno(String partno) {
        this.partno = partno;
        notifyChange(BR.partno);
    }

    @Bindable
    public String getNpartno() {
        return npartno;
    }

    public void setNpartno(String npartno) {
        this.npartno = npartno;
        notifyChange(BR.npartno);
    }

    @Bindable
    public String getPmodel() {
        return pmodel;
    }

    public void setPmodel(String pmodel) {
        this.pmodel = pmodel;
        notifyChange(BR.pmodel);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyChange(BR.price);
    }

    @Bindable
    public String getIsgift() {
        return isgift;
    }

    public void setIsgift(String isgift) {
        this.isgift = isgift;
        notifyChange(BR.isgift);
    }

    @Bindable
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        notifyChange(BR.unit);
    }

    @Bindable
    public String getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        this.isGlobal = isGlobal;
        notifyChange(BR.isGlobal);
    }

    @Bindable
    public ArrayList<ProductGiftEntity> getGifts() {
        return gifts;
    }

    public void setGifts(ArrayList<ProductGiftEntity> gifts) {
        this.gifts = gifts;
        notifyChange(BR.gifts);
    }

    /**
     * Transient, so it is excluded from serialization and may be null afterwards; notifyChange and
     * addOnPropertyChangedCallback re-create it on demand.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Without a registry, no callback was ever registered, so the removal is skipped.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
