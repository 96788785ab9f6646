/*
 * Holds one unit option of a product as an observable bean; SearchProductEntity keeps these in its
 * units list and as productUnit. Each @Bindable getter gives data binding a BR id, and each setter
 * stores its value and then notifies that id through a transient PropertyChangeRegistry. Every
 * field except priceList is a String, and the class neither parses nor validates any of them.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;

import java.util.ArrayList;

public class Units implements Observable {


    private String unit;
    private String price;
    private String priceno;
    private String soprice;
    private String unitStock;


    private String promotionNo;
    private String promotionName;
    /**
     * Stored by reference; editing the list in place fires no BR.priceList notification, only
     * setPriceList does.
     */
    private ArrayList<String> priceList;
    private String prate;
    private String isenough;
    /**
     * minq, maxq and multiple are plain Strings set independently; nothing here checks that they
     * are numeric or that minq does not exceed maxq.
     */
    private String minq;
    private String maxq;
    private String multiple;
    /**
     * Can be null on an instance whose initializer did not run; the add and notify paths recreate
     * it, and the remove path skips.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        notifyChange(BR.unit);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        // BR.price is the same id SearchProductEntity uses for its price, so a listener watching
        // both tells them apart by the sender, which here is this Units.
        notifyChange(BR.price);
    }

    @Bindable
    public String getPriceno() {
        return priceno;
    }

    public void setPriceno(String priceno) {
        this.priceno = priceno;
        notifyChange(BR.priceno);
    }

    @Bindable
    public String getSoprice() {
        return soprice;
    }

    public void setSoprice(String soprice) {
        this.soprice = soprice;
        notifyChange(BR.soprice);
    }

    @Bindable
    public String getUnitStock() {
        return unitStock;
    }

    public void setUnitStock(String unitStock) {
        this.unitStock = unitStock;
        notifyChange(BR.unitStock);
    }

    /**
     * Called by every setter after assignment, so callbacks read the new value; it fires even when
     * the value is unchanged.
     */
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
        // Without a registry no callbacks exist, so there is nothing to remove.
        if (propertyChangeRegistry != null)
            propertyChangeRegistry.remove(callback);
    }

    @Bindable
    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
        notifyChange(BR.multiple);
    }

    @Bindable
    public String getMaxq() {
        return maxq;
    }

    public void setMaxq(String maxq) {
        this.maxq = maxq;
        notifyChange(BR.maxq);
    }

    @Bindable
    public String getMinq() {
        return minq;
    }

    public void setMinq(String minq) {
        this.minq = minq;
        notifyChange(BR.minq);
    }

    @Bindable
    public String getIsenough() {
        return isenough;
    }

    public void setIsenough(String isenough) {
        this.isenough = isenough;
        notifyChange(BR.isenough);
    }

    @Bindable
    public String getPrate() {
        return prate;
    }

    public void setPrate(String prate) {
        this.prate = prate;
        notifyChange(BR.prate);
    }

    @Bindable
    public ArrayList<String> getPriceList() {
        return priceList;
    }

    public void setPriceList(ArrayList<String> priceList) {
        this.priceList = priceList;
        notifyChange(BR.priceList);
    }

    @Bindable
    public String getPromotionNo() {
        return promotionNo;
    }

    public void setPromotionNo(String promotionNo) {
        this.promotionNo = promotionNo;
        notifyChange(BR.promotionNo);
    }

    @Bindable
    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
        // Fires the same BR.promotionName id as PromotionEntity.setPromotionName; listeners tell
        // the two apart by the sender.
        notifyChange(BR.promotionName);
    }

}
