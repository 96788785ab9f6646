/*
 * Holds one product entry as an observable bean for Android data binding. Each property has a
 * @Bindable getter that gives it a BR id and a setter that stores the value and then notifies with
 * that id. Related observables are nested inside it: a list of Units, a chosen productUnit and a
 * list of PromotionEntity. Each of these notifies only its own listeners, so a change inside a
 * nested object fires no change for the outer property. Listeners live in a transient
 * PropertyChangeRegistry, which notifyChange and addOnPropertyChangedCallback rebuild when it is
 * null.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;

import java.util.ArrayList;

/**
 * Does not extend BaseEntity, unlike PromotionEntity, so it carries only the fields declared here.
 */
public class SearchProductEntity implements Observable {

    /**
     * Values such as price, price1, profitRate and storage are held as String; this class parses
     * and validates none of them and stores null or empty strings as given.
     */
    private String whs;
    private String bpid;
    private String prodid;
    private String prodname;
    private String imgurl;
    private String pmodel;
    private String storage;
    private String partno;
    private String npartno;
    private String ratestr;

    private String deptId;
    private String dpid;
    private String price;
    private String price1;
    private String punitp;
    private String profitRate;
    private String asprice;
    private String minUnit;
    private String currentUnit;
    private String currentPrice;
    private String ptype;
    private String priceCanBuy;
    private String pricePlaceHolder;
    private String isGlobal;

    /**
     * Stored by reference; adding or removing entries in place fires no BR.units notification,
     * only setUnits does.
     */
    private ArrayList<Units> units;
    private String showUnit;
    private String showPrice;
    private String isreturn;

    /**
     * 是否允许零库存购买
     */
    private String isZeroInventory;
    /**
     * Kept apart from the units list; setProductUnit does not check that the given Units object is
     * one of those in units.
     */
    private Units productUnit;

    /**
     * Both default to false and change only through their setters, which notify BR.checked and
     * BR.opened.
     */
    private boolean checked;
    private boolean opened;

    /**
     * Each element is an observable PromotionEntity with its own registry; this object never
     * registers on them, so their changes do not notify BR.allPromotionVO.
     */
    private ArrayList<PromotionEntity> allPromotionVO;
    private String priceno;
    private String priceStr;

    private String shopName;
    private String productStockStr;
    /**
     * The null checks in notifyChange and addOnPropertyChangedCallback cover the case where this
     * transient field is null despite the initializer, such as an instance restored without
     * running it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();


    @Bindable
    public String getBpid() {
        return bpid;
    }

    public void setBpid(String bpid) {
        // Assigns before notifying so callbacks reading getBpid() see the new value; every setter
        // in the class follows this order and notifies even when the value is unchanged.
        this.bpid = bpid;
        notifyChange(BR.bpid);
    }
    @Bindable
    public String getProdid() {
        return prodid;
    }

    public void setProdid(String prodid) {
        this.prodid = prodid;
        notifyChange(BR.prodid);
    }
    @Bindable
    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
        notifyChange(BR.prodname);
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
    public String getPmodel() {
        return pmodel;
    }

    public void setPmodel(String pmodel) {
        this.pmodel = pmodel;
        notifyChange(BR.pmodel);
    }
    @Bindable
    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
        notifyChange(BR.storage);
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
    public String getRatestr() {
        return ratestr;
    }

    public void setRatestr(String ratestr) {
        this.ratestr = ratestr;
        notifyChange(BR.ratestr);
    }
    @Bindable
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
        notifyChange(BR.deptId);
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
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        // BR.price is a single id shared by every class with a bindable price property, and Units
        // uses the same one; listeners tell the sources apart by the sender argument, which here
        // is this object.
        notifyChange(BR.price);
    }
    @Bindable
    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
        notifyChange(BR.price1);
    }
    @Bindable
    public String getPunitp() {
        return punitp;
    }

    public void setPunitp(String punitp) {
        this.punitp = punitp;
        notifyChange(BR.punitp);
    }
    @Bindable
    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
        notifyChange(BR.profitRate);
    }
    @Bindable
    public String getAsprice() {
        return asprice;
    }

    public void setAsprice(String asprice) {
        this.asprice = asprice;
        notifyChange(BR.asprice);
    }
    @Bindable
    public String getMinUnit() {
        return minUnit;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
        notifyChange(BR.minUnit);
    }
    @Bindable
    public String getCurrentUnit() {
        return currentUnit;
    }

    public void setCurrentUnit(String currentUnit) {
        this.currentUnit = currentUnit;
        notifyChange(BR.currentUnit);
    }
    @Bindable
    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
        notifyChange(BR.currentPrice);
    }
    @Bindable
    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
        notifyChange(BR.ptype);
    }
    @Bindable
    public String getPriceCanBuy() {
        return priceCanBuy;
    }

    public void setPriceCanBuy(String priceCanBuy) {
        this.priceCanBuy = priceCanBuy;
        notifyChange(BR.priceCanBuy);
    }
    @Bindable
    public String getPricePlaceHolder() {
        return pricePlaceHolder;
    }

    public void setPricePlaceHolder(String pricePlaceHolder) {
        this.pricePlaceHolder = pricePlaceHolder;
        notifyChange(BR.pricePlaceHolder);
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
    public ArrayList<Units> getUnits() {
        return units;
    }

    public void setUnits(ArrayList<Units> units) {
        this.units = units;
        notifyChange(BR.units);
    }
    @Bindable
    public String getShowUnit() {
        return showUnit;
    }

    public void setShowUnit(String showUnit) {
        this.showUnit = showUnit;
        notifyChange(BR.showUnit);
    }
    @Bindable
    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
        notifyChange(BR.showPrice);
    }
    @Bindable
    public String getIsZeroInventory() {
        return isZeroInventory;
    }

    public void setIsZeroInventory(String isZeroInventory) {
        this.isZeroInventory = isZeroInventory;
        notifyChange(BR.isZeroInventory);
    }
    @Bindable
    public Units getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(Units productUnit) {
        // Replacing the Units object notifies BR.productUnit; later changes made through that
        // Units object's own setters notify its listeners, not this object's.
        this.productUnit = productUnit;
        notifyChange(BR.productUnit);
    }
    @Bindable
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyChange(BR.checked);
    }
    @Bindable
    public boolean getOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        notifyChange(BR.opened);
    }
    @Bindable
    public String getIsreturn() {
        return isreturn;
    }

    public void setIsreturn(String isreturn) {
        this.isreturn = isreturn;
        notifyChange(BR.isreturn);
    }

    /**
     * Central hook for all setters: PropertyChangeRegistry calls each registered callback's
     * onPropertyChanged with this object and propertyId, and with none registered nothing happens.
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
        // With no registry there can be no callbacks to remove, so it returns without creating
        // one.
        if (propertyChangeRegistry != null)
            propertyChangeRegistry.remove(callback);
    }

    @Bindable
    public String getProductStockStr() {
        return productStockStr;
    }

    public void setProductStockStr(String productStockStr) {
        this.productStockStr = productStockStr;
        notifyChange(BR.productStockStr);
    }

    @Bindable
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        notifyChange(BR.shopName);
    }

    @Bindable
    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
        notifyChange(BR.priceStr);
    }

    @Bindable
    public String getPriceno() {
        return priceno;
    }

    public void setPriceno(String priceno) {
        // Units also has a bindable priceno, so both classes share BR.priceno; this setter fires
        // it with this object as sender.
        this.priceno = priceno;
        notifyChange(BR.priceno);
    }
    @Bindable
    public ArrayList<PromotionEntity> getAllPromotionVO() {
        return allPromotionVO;
    }

    public void setAllPromotionVO(ArrayList<PromotionEntity> allPromotionVO) {
        // Stores the caller's list reference, so later edits made through the caller's reference
        // change this object's list without any notification.
        this.allPromotionVO = allPromotionVO;
        notifyChange(BR.allPromotionVO);
    }
    @Bindable
    public String getWhs() {
        return whs;
    }

    public void setWhs(String whs) {
        this.whs = whs;
        notifyChange(BR.whs);
    }
}
