/*
 * Product id and optional goods id passed between screens as a Parcelable; the one-argument
 * constructor leaves goodsid null.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 星联(分销)商品详情页入参，也可由路由参数 json 解析得到
 */
public class DistributionGoodsEntity implements Parcelable {

    private String productid;
    private String goodsid;

    public DistributionGoodsEntity(String productid) {
        this.productid = productid;
    }

    public DistributionGoodsEntity(String productid, String goodsid) {
        this.productid = productid;
        this.goodsid = goodsid;
    }

    /**
     * Reads in the same order writeToParcel writes, productid then goodsid; changing one order
     * without the other swaps the two ids.
     */
    protected DistributionGoodsEntity(Parcel in) {
        productid = in.readString();
        goodsid = in.readString();
    }

    public String getProductid() {
        return productid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel writes a null string as null, so a missing goodsid comes back null on the other
        // side.
        dest.writeString(productid);
        dest.writeString(goodsid);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays on the receiving
     * side.
     */
    public static final Creator<DistributionGoodsEntity> CREATOR = new Creator<DistributionGoodsEntity>() {
        @Override
        public DistributionGoodsEntity createFromParcel(Parcel in) {
            return new DistributionGoodsEntity(in);
        }

        @Override
        public DistributionGoodsEntity[] newArray(int size) {
            return new DistributionGoodsEntity[size];
        }
    };
}
