/*
 * Holds one tag entry of the classification list: store, tag id and name, sort key, type and three
 * goods counts, all as strings. It is written to and read from an Android Parcel field by field in
 * a fixed order of eight strings. GoodsClassifyListViewModel parcels a list of these entries
 * through this class's CREATOR.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsClassifyViewModel implements Parcelable {

    /**
     * Every field is a string, including counts and the sort key, so ordering by tagSort as text
     * and as a number can differ. For example, "10" sorts before "9" as text.
     */
    private String storeId;
    private String tagId;
    private String tagName;
    private String goodsNum;
    private String type;
    private String tagSort;
    private String shopTagGoodsNum;
    private String starUnitTagGoodsNum;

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
        // All eight fields are printed, quoted, with null shown as the text null.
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order storeId, tagId, tagName, goodsNum, type, tagSort, shopTagGoodsNum,
        // starUnitTagGoodsNum must match the reads in the Parcel constructor one for one.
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
     * Reads the eight strings back in write order. If one side swapped tagId and tagName, the
     * rebuilt entry would carry the name as its id, and the parcel would give no error.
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
     * Used both by Android when this type is unparceled directly and by GoodsClassifyListViewModel
     * when it rebuilds its tag list.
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
