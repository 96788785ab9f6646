/*
 * Model for one goods item in the search results: image URL, name, two prices, supply location,
 * state, ids and flags. Every field is a string with only a getter, so values must be set some
 * other way, such as by a JSON parser.
 */
package com.calrezo.sellermodule.search.model.entity;

/**
 * 搜索到的商品 (searchmygoods.do 列表项)
 */
public class SearchGoodsItemEntity {
    private String url;
    private String name;
    private String drawPrice;
    private String storePrice;
    private String supplyLocation;
    private String goodsState;
    private String goodsId;
    private String productId;
    /**
     * The flag fields are raw strings, so callers must compare them as text.
     */
    private String isSeaAmoy;
    private String isSpike;
    private String spikePrice;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getDrawPrice() {
        return drawPrice;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public String getSupplyLocation() {
        return supplyLocation;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getProductId() {
        return productId;
    }

    public String getIsSeaAmoy() {
        return isSeaAmoy;
    }

    public String getIsSpike() {
        return isSpike;
    }

    public String getSpikePrice() {
        return spikePrice;
    }
}
