/*
 * Flat holder for one goods row: identifiers, two name fields, several independent price strings,
 * sales, stock and status text, plus boolean flags for refresh, spike, sea-amoy, recommend and
 * selection. The class only stores values through getters and setters. No field is derived from
 * another, and it does not implement Parcelable or Serializable. toString prints every field
 * except orderUnit.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

public class GoodsViewModel {

    /**
     * The protected fields are reachable directly by subclasses and by classes in this package.
     * isRecommend, isSelect and orderUnit are private, so they can be reached only through their
     * accessors.
     */
    protected String shopId;
    protected String productId;
    protected String goodsId;
    protected String logoUrl;
    protected String url;
    /**
     * name and goodsName are separate fields with separate accessors. Setting one never updates
     * the other.
     */
    protected String name;
    protected String goodsName;
    /**
     * price, goodsPrice, drawPrice, sellPrice, storePrice, increasePrice and spikePrice are
     * independent strings. None of them is computed from another here, so each must be set on its
     * own.
     */
    protected String price;
    protected String goodsPrice;
    protected String drawPrice;
    protected String sellPrice;
    protected String goodsSaleNum;
    protected String goodsInventory;
    protected String isSpec;
    protected String status;
    protected String increasePrice;
    /**
     * Unlike the boolean flags below, this is a string, so its meaning depends on the text the
     * caller compares it against.
     */
    protected String isPriceIncrease;
    protected String storePrice;
    protected String goodsType;
    /**
     * false on a new instance until setRefresh is called.
     */
    protected boolean refresh;
    protected String goodsState;
    protected String tagName;
    /**
     * Read and written through getIsSpike and setIsSpike rather than an isSpike-style accessor, so
     * code that looks up accessors by bean naming sees a property named isSpike.
     */
    protected boolean isSpike;
    protected String spikePrice;
    protected boolean isSeaAmoy;
    /**推荐*/
    private boolean isRecommend;

    /**选中的标志*/
    private boolean isSelect;

    /**
     * 单位
     */
    private String orderUnit;

    /**
     * Returns null until setOrderUnit is called, and toString does not include this field.
     */
    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getSpikePrice() {
        return spikePrice;
    }

    public void setSpikePrice(String spikePrice) {
        this.spikePrice = spikePrice;
    }

    /**
     * Returns the raw flag, which is false for a new instance until setIsSpike runs.
     */
    public boolean getIsSpike() {
        return isSpike;
    }

    public void setIsSpike(boolean isSpike) {
        this.isSpike = isSpike;
    }

    public boolean getIsSeaAmoy() {
        return isSeaAmoy;
    }

    public void setIsSeaAmoy(boolean isSeaAmoy) {
        this.isSeaAmoy = isSeaAmoy;
    }

    /**
     * Writes the private isSelect field, which is false on a new instance.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDrawPrice() {
        return drawPrice;
    }

    public void setDrawPrice(String drawPrice) {
        this.drawPrice = drawPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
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

    /**
     * Returns the name field, which is independent of goodsName.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    /**
     * false on a new instance until setRecommend is called.
     */
    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    /**
     * Prints each field in declaration order except orderUnit, with string fields quoted and
     * booleans unquoted.
     */
    @Override
    public String toString() {
        return "GoodsViewModel{" +
                "shopId='" + shopId + '\'' +
                ", productId='" + productId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", price='" + price + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", drawPrice='" + drawPrice + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", goodsSaleNum='" + goodsSaleNum + '\'' +
                ", goodsInventory='" + goodsInventory + '\'' +
                ", isSpec='" + isSpec + '\'' +
                ", status='" + status + '\'' +
                ", increasePrice='" + increasePrice + '\'' +
                ", isPriceIncrease='" + isPriceIncrease + '\'' +
                ", storePrice='" + storePrice + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", refresh=" + refresh +
                ", goodsState='" + goodsState + '\'' +
                ", tagName='" + tagName + '\'' +
                ", isSpike=" + isSpike +
                ", spikePrice='" + spikePrice + '\'' +
                ", isSeaAmoy=" + isSeaAmoy +
                ", isRecommend=" + isRecommend +
                ", isSelect=" + isSelect +
                '}';
    }
}
