/*
 * Product detail that is both a Response, whose type parameter it passes straight through, and a
 * data-binding model. Each property has an @Bindable getter and a setter that stores the value
 * exactly as passed and then fires its BR id. The bjson, pjson and ljson strings are held as text
 * and never parsed here. The list properties (image urls, units, products, promotions and
 * allPromotion) are stored by reference. All notifications go through one lazily re-created
 * PropertyChangeRegistry that the add and remove callback methods share.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.common.base.transformer.Response;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity.ProductItem;
import com.cyvirel.esunny.mbl.entity.ResProductDetailEntity.Promotions;

import java.util.ArrayList;

/**
 * T is used only as Response's type argument; no field or method of this class refers to it.
 */
public class ProductDetailEntity<T> extends Response<T> implements Observable {


    private String pid;
    private String pname;
    /**
     * Unlike in OrderProduct, imgurl here is a list of strings. Both classes fire the same
     * BR.imgurl id, which data binding generates once per property name, and each notifies only
     * its own listeners.
     */
    private ArrayList<String> imgurl;
    private String bjson;
    private String pjson;
    private String ljson;
    private String deptId;
    private String dpid;
    /**
     * price, asprice, price1, priceCanBuy and pricePlaceHolder are separate strings; no setter
     * updates or checks another, so callers set each one they need.
     */
    private String price;
    private String npartno;
    private String partno;
    private String isreturn;
    private String productStockStr;
    private String categoryStr;
    private String describe;
    private String isFav;
    private String asprice;
    /**
     * Kept as text; nothing here derives it from the prices.
     */
    private String profitRate;
    private String price1;
    private String minUnit;
    private String pmodel;
    private String brandid;
    private String brandname;
    private String priceCanBuy;
    private String pricePlaceHolder;
    private String isGlobal;
    /**
     * Like isreturn, isFav and isGlobal, this flag is a string; no boolean conversion happens
     * here.
     */
    private String isZeroInventory;

    @Bindable
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
        notifyChange(BR.pid);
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
    public ArrayList<String> getImgurl() {
        return imgurl;
    }

    public void setImgurl(ArrayList<String> imgurl) {
        this.imgurl = imgurl;
        notifyChange(BR.imgurl);
    }

    @Bindable
    public String getBjson() {
        return bjson;
    }

    public void setBjson(String bjson) {
        this.bjson = bjson;
        notifyChange(BR.bjson);
    }

    @Bindable
    public String getPjson() {
        return pjson;
    }

    public void setPjson(String pjson) {
        this.pjson = pjson;
        notifyChange(BR.pjson);
    }

    @Bindable
    public String getLjson() {
        return ljson;
    }

    public void setLjson(String ljson) {
        this.ljson = ljson;
        notifyChange(BR.ljson);
    }

    @Bindable
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;

        // Notifies after the assignment, as every setter here does, so callbacks read the new
        // value through getDeptId.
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
        notifyChange(BR.price);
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
    public String getPartno() {
        return partno;
    }

    public void setPartno(String partno) {
        this.partno = partno;
        notifyChange(BR.partno);
    }

    @Bindable
    public String getIsreturn() {
        return isreturn;
    }

    public void setIsreturn(String isreturn) {
        this.isreturn = isreturn;
        notifyChange(BR.isreturn);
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
    public String getCategoryStr() {
        return categoryStr;
    }

    public void setCategoryStr(String categoryStr) {
        this.categoryStr = categoryStr;
        notifyChange(BR.categoryStr);
    }

    @Bindable
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
        notifyChange(BR.describe);
    }

    @Bindable
    public String getIsFav() {
        return isFav;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
        notifyChange(BR.isFav);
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
    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
        notifyChange(BR.profitRate);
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
    public String getMinUnit() {
        return minUnit;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
        notifyChange(BR.minUnit);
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
    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
        notifyChange(BR.brandid);
    }

    @Bindable
    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
        notifyChange(BR.brandname);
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
    public String getIsZeroInventory() {
        return isZeroInventory;
    }

    public void setIsZeroInventory(String isZeroInventory) {
        this.isZeroInventory = isZeroInventory;
        notifyChange(BR.isZeroInventory);
    }

    /**
     * units and the other list fields are declared below these accessors, which Java allows; each
     * getter returns null until its setter has been called.
     */
    @Bindable
    public ArrayList<Units> getUnits() {
        return units;
    }

    public void setUnits(ArrayList<Units> units) {
        this.units = units;
        notifyChange(BR.units);
    }

    /**
     * Returns the stored list itself; changing its entries sends nothing, and only setProducts
     * announces BR.products.
     */
    @Bindable
    public ArrayList<ProductItem> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductItem> products) {
        this.products = products;
        notifyChange(BR.products);
    }

    @Bindable
    public ArrayList<Promotions> getPromotions() {
        return promotions;
    }

    public void setPromotions(ArrayList<Promotions> promotions) {
        this.promotions = promotions;
        notifyChange(BR.promotions);
    }

    @Bindable
    public ArrayList<AllPromotion> getAllPromotion() {
        return allPromotion;
    }

    public void setAllPromotion(ArrayList<AllPromotion> allPromotion) {
        this.allPromotion = allPromotion;
        notifyChange(BR.allPromotion);
    }

    /**
     * Declared after the accessors that use them; their position in the class has no effect on
     * behavior.
     */
    private ArrayList<Units> units;

    private ArrayList<ProductItem> products;

    private ArrayList<AllPromotion> allPromotion;

    private ArrayList<Promotions> promotions;

    /**
     * Being transient keeps the registry out of serialization; a restored instance may hold null
     * here, which the null checks below handle.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Callbacks run synchronously inside the calling setter, so an exception thrown by a callback
     * propagates out of that setter.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Re-creates a missing registry so the callback is kept.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry there is nothing to remove, and none is created here.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }


}
