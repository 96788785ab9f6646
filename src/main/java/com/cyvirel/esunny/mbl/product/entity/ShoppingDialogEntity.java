/*
 * Plain holder for the data behind the add-to-cart dialog. It holds promotion and unit lists,
 * price text and a price placeholder, an image URL, stock text, the current unit, a list of unit
 * strings and a zero-inventory marker. Getters and setters only store and return values, with no
 * validation or conversion.
 */
package com.cyvirel.esunny.mbl.product.entity;

import com.cyvirel.esunny.mbl.newentity.PromotionEntity;
import com.cyvirel.esunny.mbl.newentity.Units;

import java.util.ArrayList;

public class ShoppingDialogEntity {

    private ArrayList<PromotionEntity> promotionlist;

    private ArrayList<Units> units;

    private String priceCanBuy;

    private String pricePlaceHolder;

    private String imgurl;

    private String productStockStr;

    private String unit;

    /**
     * A list of plain strings, kept apart from the Units objects in units.
     */
    private ArrayList<String>   punits;

    /**
     * Kept as a String, not a boolean, and the class gives its values no meaning.
     */
    private String isZeroInventory;

    public ArrayList<PromotionEntity> getPromotionlist() {
        return promotionlist;
    }

    public void setPromotionlist(ArrayList<PromotionEntity> promotionlist) {
        this.promotionlist = promotionlist;
    }

    public ArrayList<Units> getUnits() {
        return units;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getUnits.
     */
    public void setUnits(ArrayList<Units> unitsList) {
        this.units = unitsList;
    }

    public String getIsZeroInventory() {
        return isZeroInventory;
    }

    public void setIsZeroInventory(String isZeroInventory) {
        this.isZeroInventory = isZeroInventory;
    }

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public ArrayList<String> getPunits() {
        return punits;
    }

    public void setPunits(ArrayList<String> punits) {
        this.punits = punits;
    }
}
