/*
 * Describes one goods tag: its store, id, name, sort key and goods counts, plus a type code, all
 * kept as strings. Parcelable support writes and reads the eight strings in one fixed order, so
 * that GoodsClassifyListViewModel can carry a list of these through a Parcel.
 */
package com.calrezo.sellermodule.goods.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsClassifyViewModel implements Parcelable{

    private String storeId;
    private String tagId;//分类id
    private String tagName;
    private String goodsNum;
    private String type;//0星小店商品  1自营商品   2 全部
    /**
     * Kept as a String, so any ordering built on it compares text, not numbers.
     */
    private String tagSort;
    private String shopTagGoodsNum; //星小店
    private String starUnitTagGoodsNum;  //自营
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTagSort() {
        return tagSort;
    }

    public void setTagSort(String tagSort) {
        this.tagSort = tagSort;
    }

    public String getShopTagGoodsNum() {
        return shopTagGoodsNum;
    }

    public void setShopTagGoodsNum(String shopTagGoodsNum) {
        this.shopTagGoodsNum = shopTagGoodsNum;
    }

    public String getStarUnitTagGoodsNum() {
        return starUnitTagGoodsNum;
    }

    public void setStarUnitTagGoodsNum(String starUnitTagGoodsNum) {
        this.starUnitTagGoodsNum = starUnitTagGoodsNum;
    }

    @Override
    public String toString() {
        // Every field is wrapped in quotes, so a null value prints as 'null' and looks the same as
        // the literal text null.
        return "GoodsClassifyViewModel{" +
                "storeId='" + storeId + '\'' +
                ", tagId='" + tagId + '\'' +
                ", tagName='" + tagName + '\'' +
                ", goodsNum='" + goodsNum + '\'' +
                ", type='" + type + '\'' +
                ", tagSort='" + tagSort + '\'' +
                ", shopTagGoodsNum='" + shopTagGoodsNum + '\'' +
                ", starUnitTagGoodsNum='" + starUnitTagGoodsNum + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order. All eight are Strings, so if this order and the
        // constructor's ever drift apart nothing fails; values are silently swapped instead, for
        // example tagId read into storeId.
        dest.writeString(this.storeId);
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeString(this.goodsNum);
        dest.writeString(this.type);
        dest.writeString(this.tagSort);
        dest.writeString(this.shopTagGoodsNum);
        dest.writeString(this.starUnitTagGoodsNum);
    }

    public GoodsClassifyViewModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a null string written there comes back as
     * null here.
     */
    protected GoodsClassifyViewModel(Parcel in) {
        this.storeId = in.readString();
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.goodsNum = in.readString();
        this.type = in.readString();
        this.tagSort = in.readString();
        this.shopTagGoodsNum = in.readString();
        this.starUnitTagGoodsNum = in.readString();
    }

    /**
     * Used by Parcel.createTypedArrayList in GoodsClassifyListViewModel to rebuild each tag
     * element.
     */
    public static final Parcelable.Creator<GoodsClassifyViewModel> CREATOR = new Parcelable.Creator<GoodsClassifyViewModel>() {
        @Override
        public GoodsClassifyViewModel createFromParcel(Parcel source) {
            return new GoodsClassifyViewModel(source);
        }

        @Override
        public GoodsClassifyViewModel[] newArray(int size) {
            return new GoodsClassifyViewModel[size];
        }
    };
}
