/*
 * Plain holder for one product in the goods list. All 26 fields are Strings with a matching getter
 * and setter, including prices, counts and yes-or-no flags, so the class does no conversion or
 * checking and keeps whatever text arrives as is. Because every field is a String, serializing the
 * whole object needs nothing further from its fields.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;
/**
 * 商品列表中的单个商品（服务端 json）
 */
public class GoodsEntity implements java.io.Serializable {
    /**
     * The three ids are text, so compare them with equals; a key missing from the response leaves
     * the field null.
     */
    private String shopId;
    private String productId;
    private String goodsId;
    private String logoUrl;
    private String url;
    /**
     * name and goodsName are separate fields, and neither is derived from the other, so each must
     * be set and read on its own.
     */
    private String name;
    private String goodsName;
    /**
     * This and the other price fields (goodsPrice, sellPrice, price, increasePrice, storePrice,
     * spikePrice) sit side by side with no relation enforced between them; arithmetic on any of
     * them needs parsing, which fails on null, empty or non-numeric text.
     */
    private String drawPrice;
    private String goodsPrice;
    private String sellPrice;
    private String price;
    /**
     * Sales and stock counts are text too, so they can be shown directly but must be parsed before
     * comparing them as numbers.
     */
    private String goodsSaleNum;
    private String goodsInventory;
    /**
     * Flags such as isSpec, isPriceIncrease, isSpike, isSeaAmoy and isRecommend are Strings, not
     * booleans, so their values are tested by string comparison.
     */
    private String isSpec;
    /**
     * status and goodsState are separate fields, and nothing here keeps them in step.
     */
    private String status;
    private String goodsState;
    private String increasePrice;
    private String isPriceIncrease;
    private String storePrice;
    private String goodsType;
    private String tagName;
    private String isSpike;
    private String isSeaAmoy;
    private String spikePrice;
    /**
     * orderUnit is stored as received next to the prices; nothing in this class combines it with
     * them.
     */
    private String orderUnit;
    private String isRecommend;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDrawPrice() {
        return drawPrice;
    }

    public void setDrawPrice(String drawPrice) {
        this.drawPrice = drawPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public void setGoodsSaleNum(String goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getIsSpec() {
        return isSpec;
    }

    public void setIsSpec(String isSpec) {
        this.isSpec = isSpec;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getIncreasePrice() {
        return increasePrice;
    }

    public void setIncreasePrice(String increasePrice) {
        this.increasePrice = increasePrice;
    }

    public String getIsPriceIncrease() {
        return isPriceIncrease;
    }

    public void setIsPriceIncrease(String isPriceIncrease) {
        this.isPriceIncrease = isPriceIncrease;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getIsSpike() {
        return isSpike;
    }

    public void setIsSpike(String isSpike) {
        this.isSpike = isSpike;
    }

    public String getIsSeaAmoy() {
        return isSeaAmoy;
    }

    public void setIsSeaAmoy(String isSeaAmoy) {
        this.isSeaAmoy = isSeaAmoy;
    }

    public String getSpikePrice() {
        return spikePrice;
    }

    public void setSpikePrice(String spikePrice) {
        this.spikePrice = spikePrice;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }
}
