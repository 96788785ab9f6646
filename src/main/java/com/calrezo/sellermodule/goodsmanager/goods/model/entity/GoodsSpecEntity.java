/*
 * Parcelable holder for one goods specification: id, name, price, inventory, sale count and
 * barcode, all strings. Instances are built empty, from five values, or from a parcel. The parcel
 * constructor reads the six fields in the same order writeToParcel writes them.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品规格实体类
 */

public class GoodsSpecEntity implements Parcelable {

    private String specId;
    private String specName;
    private String specPrice;
    private String specInventory;
    private String specSaleNum;
    private String specBarcode;

    public GoodsSpecEntity() {
    }

    /**
     * The parameter order (id, inventory, name, price, saleNum) differs from the field order, so
     * positional callers must follow it. specBarcode stays null with this constructor.
     */
    public GoodsSpecEntity(String specId, String specInventory, String specName, String specPrice, String specSaleNum) {
        this.specId = specId;
        this.specInventory = specInventory;
        this.specName = specName;
        this.specPrice = specPrice;
        this.specSaleNum = specSaleNum;
    }

    /**
     * The read order id, name, price, inventory, saleNum, barcode must match writeToParcel below,
     * or values would land in the wrong fields.
     */
    protected GoodsSpecEntity(Parcel in) {
        specId = in.readString();
        specName = in.readString();
        specPrice = in.readString();
        specInventory = in.readString();
        specSaleNum = in.readString();
        specBarcode = in.readString();
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecInventory() {
        return specInventory;
    }

    public void setSpecInventory(String specInventory) {
        this.specInventory = specInventory;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(String specPrice) {
        this.specPrice = specPrice;
    }

    public String getSpecSaleNum() {
        return specSaleNum;
    }

    public void setSpecSaleNum(String specSaleNum) {
        this.specSaleNum = specSaleNum;
    }

    public String getSpecBarcode() {
        return specBarcode;
    }

    public void setSpecBarcode(String specBarcode) {
        this.specBarcode = specBarcode;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(specId);
        dest.writeString(specName);
        dest.writeString(specPrice);
        dest.writeString(specInventory);
        dest.writeString(specSaleNum);
        dest.writeString(specBarcode);
    }

    /**
     * Static CREATOR required by Parcelable for unparceling and for typed arrays.
     */
    public static final Creator<GoodsSpecEntity> CREATOR = new Creator<GoodsSpecEntity>() {
        @Override
        public GoodsSpecEntity createFromParcel(Parcel in) {
            return new GoodsSpecEntity(in);
        }

        @Override
        public GoodsSpecEntity[] newArray(int size) {
            return new GoodsSpecEntity[size];
        }
    };
}
