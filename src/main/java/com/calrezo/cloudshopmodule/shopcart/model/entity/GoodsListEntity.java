/*
 * Serializable goods row that SettleListEntity holds in its goodsList, carrying ids, name, spec
 * text, price, quantity, logo and status as strings. It is a separate type from the
 * GoodsListEntity nested in ShopCartStoreEntity.CartListEntity, which has accessors for all of its
 * fields and types goodsInventory as String.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

import java.io.Serializable;

public class GoodsListEntity implements Serializable {

    private String goodsId;
    private String goodsName;
    private String specId;
    private String goodsSpecJson;
    private String numInCart;
    private String goodsPrice;
    private String goodsQuantity;
    /**
     * Declared Object, not String as in Goods, so any value type can be held and toString prints
     * it through its own toString.
     */
    private Object goodsInventory;
    private String goodsLogo;
    private String goodsStatus;
    private String changeMessage;
    private boolean checked;

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSpecJson(String goodsSpecJson) {
        this.goodsSpecJson = goodsSpecJson;
    }

    public void setGoodsQuantity(String goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public String getSpecId() {
        return specId;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSpecJson() {
        return goodsSpecJson;
    }

    public String getGoodsQuantity() {
        return goodsQuantity;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, including numInCart, goodsInventory,
        // changeMessage and checked, which this class declares without accessors; goodsInventory
        // is unquoted, so a null shows as goodsInventory=null.
        return "GoodsListEntity{" +
                "goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", specId='" + specId + '\'' +
                ", goodsSpecJson='" + goodsSpecJson + '\'' +
                ", numInCart='" + numInCart + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsQuantity='" + goodsQuantity + '\'' +
                ", goodsInventory=" + goodsInventory +
                ", goodsLogo='" + goodsLogo + '\'' +
                ", goodsStatus='" + goodsStatus + '\'' +
                ", changeMessage='" + changeMessage + '\'' +
                ", checked=" + checked +
                '}';
    }
}
