/*
 * Serializable read-only holder for one product: image link, name, commission and price. The
 * amounts are strings, so any arithmetic needs parsing first.
 */
package com.calrezo.sellermodule.start.model.entities;

import java.io.Serializable;

/**
 * 首次上架商品
 */
public class PutawayGoodsEntity implements Serializable {

    private String url; //商品图片
    private String name; //商品名称
    private String drawPrice; //提成
    private String price; //售价

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getDrawPrice() {
        return drawPrice;
    }

    public String getPrice() {
        return price;
    }
}
