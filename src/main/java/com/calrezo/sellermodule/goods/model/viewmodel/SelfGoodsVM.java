/*
 * Holds one goods item for display: stock, sales count, price and name as strings, a shelf status
 * string, picture and spec lists, and several int flags. It extends BaseViewModel, so it carries
 * showData and showNetWorkError alongside its own showShare, showSku, showNoSku and
 * shevelVisibility. Getters and setters only store and return values, with no checks or
 * conversion.
 */
package com.calrezo.sellermodule.goods.model.viewmodel;

import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsSpecEntity;

import java.util.List;

public class SelfGoodsVM extends BaseViewModel {
    private String inventory;
    private String salNum;
    private String price;
    private String goodsName;
    private String shelvedOrUnshelved; //商品状态，0＝下架，1＝上架
    /**
     * These int flags start at 0, and nothing here gives them meaning; their values are set
     * entirely by callers.
     */
    private int showShare;
    private int showSku;
    /**
     * Both list setters keep the given reference, so later changes to the caller's list show
     * through this object.
     */
    private List<GoodsPhotoEntity> pics;
    private List<GoodsSpecEntity> skuList;
    private int showNoSku;
    private int shevelVisibility;

    public int getShevelVisibility() {
        return shevelVisibility;
    }

    public void setShevelVisibility(int shevelVisibility) {
        this.shevelVisibility = shevelVisibility;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public List<GoodsPhotoEntity> getPics() {
        return pics;
    }

    public void setPics(List<GoodsPhotoEntity> pics) {
        this.pics = pics;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalNum() {
        return salNum;
    }

    public void setSalNum(String salNum) {
        this.salNum = salNum;
    }

    public String getShelvedOrUnshelved() {
        return shelvedOrUnshelved;
    }

    /**
     * Accepts any string; only 0 and 1 are documented on the field, and nothing here rejects other
     * values.
     */
    public void setShelvedOrUnshelved(String shelvedOrUnshelved) {
        this.shelvedOrUnshelved = shelvedOrUnshelved;
    }

    public int getShowShare() {
        return showShare;
    }

    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    public int getShowSku() {
        return showSku;
    }

    public void setShowSku(int showSku) {
        this.showSku = showSku;
    }

    public List<GoodsSpecEntity> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<GoodsSpecEntity> skuList) {
        this.skuList = skuList;
    }

    public int getShowNoSku() {
        return showNoSku;
    }

    public void setShowNoSku(int showNoSku) {
        this.showNoSku = showNoSku;
    }

}
