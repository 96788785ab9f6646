/*
 * Bundles a goods id and a shop id as one Parcelable value, so the pair can travel in an Intent or
 * Bundle and be rebuilt from the parcel through CREATOR.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自营商品详情页入参
 */
public class SelfGoods implements Parcelable {

    private String goodsId;
    private String shopId;

    public SelfGoods(String goodsId, String shopId) {
        this.goodsId = goodsId;
        this.shopId = shopId;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, goodsId then shopId; changing
     * one order without the other silently swaps the two values.
     */
    protected SelfGoods(Parcel in) {
        goodsId = in.readString();
        shopId = in.readString();
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(shopId);
    }

    public static final Creator<SelfGoods> CREATOR = new Creator<SelfGoods>() {
        @Override
        public SelfGoods createFromParcel(Parcel in) {
            return new SelfGoods(in);
        }

        @Override
        public SelfGoods[] newArray(int size) {
            return new SelfGoods[size];
        }
    };
}
