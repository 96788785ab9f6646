/*
 * Holds the product fields read by a detail dialog: image, stock text, stock and store flags,
 * department and product ids, price number, units and promotions. Each field is a plain String or
 * ArrayList. Nothing is parsed or checked, so flags keep whatever text was set, and each field is
 * null until its setter runs.
 */
package com.cyvirel.esunny.mbl.handler.order.viewobject;

import com.cyvirel.esunny.mbl.newentity.PromotionEntity;
import com.cyvirel.esunny.mbl.newentity.Units;

import java.util.ArrayList;

public class ProductDetailDialogEntity {

    private String imgurl;
    private String productStockStr;
    /**
     * Kept as text rather than a boolean. Callers compare the string themselves, because nothing
     * here interprets it.
     */
    private String isZeroInventory;
    private String deptId;
    private String pid;
    private String dpid;
    private String storeState;
    private String priceno;

    /**
     * The list reference is stored and returned as is, so changes made through the list from
     * getUnits show up in this object. It is null, not empty, until setUnits runs.
     */
    private ArrayList<Units> units;

    /**
     * Kept by reference like units. A null passed to setPromotionlist stays null rather than
     * becoming an empty list.
     */
    private ArrayList<PromotionEntity> promotionlist;

    private String priceCanBuy;   //是否有价
    private String pricePlaceHolder;

    public String getPriceCanBuy() {
        return priceCanBuy;
    }

    public void setPriceCanBuy(String priceCanBuy) {
        this.priceCanBuy = priceCanBuy;
    }

    public String getPricePlaceHolder() {
        return pricePlaceHolder;
    }

    public void setPricePlaceHolder(String pricePlaceHolder) {
        this.pricePlaceHolder = pricePlaceHolder;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getProductStockStr() {
        return productStockStr;
    }

    public void setProductStockStr(String productStockStr) {
        this.productStockStr = productStockStr;
    }

    public String getIsZeroInventory() {
        return isZeroInventory;
    }

    public void setIsZeroInventory(String isZeroInventory) {
        this.isZeroInventory = isZeroInventory;
    }

    public ArrayList<Units> getUnits() {
        return units;
    }

    public void setUnits(ArrayList<Units> units) {
        this.units = units;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public String getStoreState() {
        return storeState;
    }

    public void setStoreState(String storeState) {
        this.storeState = storeState;
    }

    public String getPriceno() {
        return priceno;
    }

    public void setPriceno(String priceno) {
        this.priceno = priceno;
    }

    public ArrayList<PromotionEntity> getPromotionlist() {
        return promotionlist;
    }

    public void setPromotionlist(ArrayList<PromotionEntity> promotionlist) {
        this.promotionlist = promotionlist;
    }
}
