/*
 * Holds the tag classification summary: a numeric type, three goods counts kept as strings, and a
 * list of GoodsClassifyViewModel entries, one per tag. It crosses Android components as a
 * Parcelable. Each tag entry is written with its own writeToParcel and rebuilt through
 * GoodsClassifyViewModel.CREATOR, so both classes' parcel formats must stay consistent for a round
 * trip to work.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsClassifyListViewModel implements Parcelable{

    /**
     * An int here, unlike the String type field in GoodsClassifyViewModel. The two are separate
     * values and are never converted into each other in this class.
     */
    private int type;

    /**
     * These three counts are strings, so comparing or summing them requires parsing, and each may
     * be null on a freshly built object.
     */
    private String shopGoodsNum;
    private String starUnitGoodsNum;
    private String totalGoodsNum;
    private List<GoodsClassifyViewModel> tagList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShopGoodsNum() {
        return shopGoodsNum;
    }

    public void setShopGoodsNum(String shopGoodsNum) {
        this.shopGoodsNum = shopGoodsNum;
    }

    public String getStarUnitGoodsNum() {
        return starUnitGoodsNum;
    }

    public void setStarUnitGoodsNum(String starUnitGoodsNum) {
        this.starUnitGoodsNum = starUnitGoodsNum;
    }

    public String getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(String totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public List<GoodsClassifyViewModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<GoodsClassifyViewModel> tagList) {
        this.tagList = tagList;
    }

    /**
     * tagList is printed through each GoodsClassifyViewModel's own toString, so the output grows
     * with the number of tags.
     */
    @Override
    public String toString() {
        return "GoodsClassifyListViewModel{" +
                "type=" + type +
                ", shopGoodsNum='" + shopGoodsNum + '\'' +
                ", starUnitGoodsNum='" + starUnitGoodsNum + '\'' +
                ", totalGoodsNum='" + totalGoodsNum + '\'' +
                ", tagList=" + tagList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the order shopGoodsNum, starUnitGoodsNum, tagList, totalGoodsNum, type. The Parcel constructor reads
     * the same order, so change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopGoodsNum);
        dest.writeString(this.starUnitGoodsNum);
        // A null tagList is written as a null marker rather than an empty list, and the matching
        // read in the constructor turns it back into null.
        dest.writeTypedList(this.tagList);
        dest.writeString(this.totalGoodsNum);
        dest.writeInt(this.type);
    }

    /**
     * Leaves every string and tagList null and type at 0, so callers must null-check before
     * reading counts or tags.
     */
    public GoodsClassifyListViewModel() {
    }

    protected GoodsClassifyListViewModel(Parcel in) {
        this.shopGoodsNum = in.readString();
        this.starUnitGoodsNum = in.readString();
        // createTypedArrayList builds a new list from the parcel and returns null when null was
        // written. Unlike a prefilled list, this keeps null and empty distinct across the round
        // trip.
        this.tagList = in.createTypedArrayList(GoodsClassifyViewModel.CREATOR);
        this.totalGoodsNum = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android locates this static field to rebuild instances. It also serves as the reader for
     * arrays of this type.
     */
    public static final Parcelable.Creator<GoodsClassifyListViewModel> CREATOR = new Parcelable.Creator<GoodsClassifyListViewModel>() {
        @Override
        public GoodsClassifyListViewModel createFromParcel(Parcel source) {
            return new GoodsClassifyListViewModel(source);
        }

        @Override
        public GoodsClassifyListViewModel[] newArray(int size) {
            return new GoodsClassifyListViewModel[size];
        }
    };
}
