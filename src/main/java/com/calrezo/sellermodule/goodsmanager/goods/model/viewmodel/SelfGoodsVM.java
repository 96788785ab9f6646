/*
 * Holds the display-ready values for one goods detail page. SelfPresenter.parseModel builds a
 * fresh instance from the fetched goods entity, fills it with preformatted text and Android View
 * visibility constants, and hands it to the view's showGoods. After a shelve change the presenter
 * updates shelvedOrUnshelved in place.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsSpecEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.ProductParametersSchema;

import java.util.List;

public class SelfGoodsVM  extends BaseViewModel{
    private String goodsName;
    private String mpid;
    /**
     * Preformatted by the presenter as 总库存：N件, where an empty source value is shown as 0.
     */
    private String inventory;
    /**
     * Left null when the goods has no photos; the presenter then flags the missing main image
     * instead.
     */
    private List<GoodsPhotoEntity> pics;
    /**
     * Carries a ¥ prefix, e.g. 12.50 becomes ¥12.50; stays null when the source price is empty.
     */
    private String price;
    private String salNum;
    /**
     * Button label naming the next action rather than the current state: 下架 while on shelf, 上架
     * otherwise, empty for an unknown status.
     */
    private String shelvedOrUnshelved;
    private int showShare;
    /**
     * View.GONE when inventory is zero or less, which hides the shelve control for sold-out goods.
     */
    private int shevelVisibility;

    /**
     * showSku and showNoSku are always set as a pair, one VISIBLE and the other GONE.
     */
    private int showSku;
    private int showNoSku;

    private List<GoodsSpecEntity> skuList;

    /**
     * Set only when the goods has a non-empty mpid.
     */
    private ProductParametersSchema productParameters;

    public String getMpid() {
        return mpid;
    }

    public void setMpid(String mpid) {
        this.mpid = mpid;
    }

    public ProductParametersSchema getProductParameters() {
        return productParameters;
    }

    public void setProductParameters(ProductParametersSchema productParameters) {
        this.productParameters = productParameters;
    }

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
