/*
 * Holds one goods search result for display, copied from the response item once in the
 * constructor, including seckill flag and price, sea-amoy flag and location. The commission and
 * price getters add currency text, while the setters and the other getters store and return values
 * unchanged.
 */
package com.calrezo.sellermodule.search.model.viewmodel;

import com.calrezo.sellermodule.search.model.entity.SearchGoodsItemEntity;

public class SearchGoodsVM {

    private String logoUrl;
    private String goodsName;
    private String commission;
    private String goodsMoney;
    private String goodsLocation;
    private String goodsState;
    private String goodsId;
    private String productId;
    private String isSeaAmoy;

    private String isSpike; //是否是秒杀商品
    private String spikePrice;//秒杀价格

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

    /**
     * The entity must be non-null; the commission comes from getDrawPrice and the shown price from
     * getStorePrice.
     */
    public SearchGoodsVM(SearchGoodsItemEntity itemEntity) {
        logoUrl = itemEntity.getUrl();
        goodsName = itemEntity.getName();
        commission = itemEntity.getDrawPrice();
        goodsMoney = itemEntity.getStorePrice();
        goodsLocation = itemEntity.getSupplyLocation();
        // Converted with String.valueOf so goodsState is kept as text like the other fields,
        // whatever type the entity returns.
        goodsState = String.valueOf(itemEntity.getGoodsState());
        goodsId = itemEntity.getGoodsId();
        productId = itemEntity.getProductId();
        isSeaAmoy = itemEntity.getIsSeaAmoy();
        isSpike = itemEntity.getIsSpike();
        spikePrice = itemEntity.getSpikePrice();
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCommission() {
        // Prefixes the yen sign, so a stored commission of "12.5" is returned as "¥12.5".
        return "\u00A5" + commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getGoodsMoney() {
        // Adds a fixed label and the yen sign, so a stored price of "30" is returned as "售价: ¥30";
        // the stored value keeps no prefix.
        return "售价: \u00A5" + goodsMoney;
    }

    public void setGoodsMoney(String goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getGoodsLocation() {
        return goodsLocation;
    }

    public void setGoodsLocation(String goodsLocation) {
        this.goodsLocation = goodsLocation;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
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
}
