/*
 * Holds one spec of a goods item (id, name, price, inventory, sale count and barcode, all as
 * strings) and makes it Parcelable. A SelfGoodsEntity can then carry a list of specs through its
 * own parcel. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order, and CREATOR is the hook that unparcelling uses to rebuild each instance.
 */
package com.calrezo.sellermodule.goods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSpecEntity implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reader takes strings back purely by position, so if a write is added or moved here
        // without the same change in the Parcel constructor, every later field is read into the
        // wrong place.
        dest.writeString(specId);
        dest.writeString(specName);
        dest.writeString(specPrice);
        dest.writeString(specInventory);
        dest.writeString(specSaleNum);
        dest.writeString(specBarcode);
    }

    /**
     * readTypedList in SelfGoodsEntity uses this CREATOR to rebuild each spec, so it must stay
     * public, static and named CREATOR.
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

    private String specId;//商品规格id
    private String specName;//商品规格名称
    private String specPrice;//商品的价格
    private String specInventory;//库存
    private String specSaleNum;//可销售数
    private String specBarcode;//条形码

    /**
     * Reads in exactly the order writeToParcel wrote; a field that was null when written comes
     * back as null.
     */
    protected GoodsSpecEntity(Parcel in) {
        specId = in.readString();
        specName = in.readString();
        specPrice = in.readString();
        specInventory = in.readString();
        specSaleNum = in.readString();
        specBarcode = in.readString();
    }

    public GoodsSpecEntity() {
    }

    /**
     * specBarcode is left null here. The parameters run id, inventory, name, price, saleNum, not
     * the field order, so callers must watch argument positions.
     */
    public GoodsSpecEntity(String specId, String specInventory, String specName, String specPrice, String specSaleNum) {
        this.specId = specId;
        this.specInventory = specInventory;
        this.specName = specName;
        this.specPrice = specPrice;
        this.specSaleNum = specSaleNum;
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
}
