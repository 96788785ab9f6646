/*
 * Holds one goods item as Gson parses it from JSON, with each field bound to a JSON key by
 * @SerializedName. Serializable lets it be passed between components through Java serialization.
 * The getters and setters only read and write the fields, and toString prints all of them for
 * logging.
 */
package com.calrezo.seller2.commodity.model;

import com.google.gson.annotations.SerializedName;
import com.calrezo.seller2.common.onekeyshare.ShareInfo;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 货品
 *
 */
public class GoodsModel implements Serializable {
    /**
     * Codes meant for goodsState; setGoodsState stores any int unchecked, so nothing here keeps
     * the state within these values.
     */
    public static final int SHELVED = 0;// 已上架--0
    public static final int UNSHELVED = 1;// 下架--1
    public static final int NONE = 2;
    public static final int SHELVING = 3;
    public static final int UNSHELVING = 4;
    public static final int DELETED = 5;
    public static final int DELETEING = 6;
    @SerializedName("price")
    private String price;
    @SerializedName("name")
    private String name;
    @SerializedName("productId")
    private String productId;
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("category")
    private String category;
    @SerializedName("detailInfo")
    private String detailInfo;
    @SerializedName("goodsState")
    private int goodsState;
    @SerializedName("pic")
    private String pic;
    @SerializedName("url")
    private String url;
    @SerializedName("breif")
    private String breif;
    @SerializedName("drawPrice")
    private String drawPrice;
    @SerializedName("storePrice")
    private String storePrice;
    /**
     * A JSON array of strings fills this array; when the key is absent it stays null.
     */
    @SerializedName("viewPicList")
    private String[] viewPicList;
    @SerializedName("freeShipping")
    private String freeShipping;
    @SerializedName("saledNum")
    private int saledNum;
    @SerializedName("supplyLocation")
    private String supplyLocation;
    @SerializedName("isToHome")
    private String isToHome;
    @SerializedName("recommend")
    private String recommend;
    @SerializedName("goodsType")
    private String goodsType = "0";  //商品类型 0实物商品(默认)，1自定义

    @SerializedName("shareInfo")
    private ShareInfo shareInfo;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrawPrice() {
        return drawPrice;
    }

    public void setDrawPrice(String drawPrice) {
        this.drawPrice = drawPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBreif() {
        return breif;
    }

    public void setBreif(String breif) {
        this.breif = breif;
    }


    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller reach this model.
     */
    public String[] getViewPicList() {
        return viewPicList;
    }

    /**
     * Keeps the caller's array reference as given.
     */
    public void setViewPicList(String[] viewPicList) {
        this.viewPicList = viewPicList;
    }

    public String getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(String freeShipping) {
        this.freeShipping = freeShipping;
    }

    public int getSaledNum() {
        return saledNum;
    }

    public void setSaledNum(int saledNum) {
        this.saledNum = saledNum;
    }

    public String getSupplyLocation() {
        return supplyLocation;
    }

    public void setSupplyLocation(String supplyLocation) {
        this.supplyLocation = supplyLocation;
    }

    public String getIsToHome() {
        return isToHome;
    }

    public void setIsToHome(String isToHome) {
        this.isToHome = isToHome;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Arrays.toString prints the picture list's elements rather than the array identity; null
     * fields print as null, and shareInfo uses its own toString.
     */
    @Override
    public String toString() {
        return "GoodsModel{" +
                "productId='" + productId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", category='" + category + '\'' +
                ", price='" + price + '\'' +
                ", name='" + name + '\'' +
                ", detailInfo='" + detailInfo + '\'' +
                ", goodsState=" + goodsState +
                ", pic='" + pic + '\'' +
                ", url='" + url + '\'' +
                ", breif='" + breif + '\'' +
                ", drawPrice='" + drawPrice + '\'' +
                ", storePrice='" + storePrice + '\'' +
                ", viewPicList=" + Arrays.toString(viewPicList) +
                ", freeShipping='" + freeShipping + '\'' +
                ", saledNum=" + saledNum +
                ", supplyLocation='" + supplyLocation + '\'' +
                ", isToHome='" + isToHome + '\'' +
                ", recommend='" + recommend + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", shareInfo=" + shareInfo +
                '}';
    }
}
