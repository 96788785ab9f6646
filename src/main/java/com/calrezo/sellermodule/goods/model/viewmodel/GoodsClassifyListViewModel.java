/*
 * Bundles several goods counts kept as strings, an int type and a list of GoodsClassifyViewModel
 * tags, and makes the whole tree Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must use the same field order. Each nested list element
 * is rebuilt through GoodsClassifyViewModel's own CREATOR.
 */
package com.calrezo.sellermodule.goods.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsClassifyListViewModel implements Parcelable{
    /**
     * An int here, while each tag's type is a String, so the two cannot be compared without
     * conversion.
     */
    private int type;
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

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes shopGoodsNum, starUnitGoodsNum, type, totalGoodsNum, then tagList. This order
        // differs from the field declaration order, so the Parcel constructor must mirror it
        // exactly or values land in the wrong fields.
        dest.writeString(this.shopGoodsNum);
        dest.writeString(this.starUnitGoodsNum);
        dest.writeInt(this.type);
        dest.writeString(this.totalGoodsNum);
        // A null tagList is written as a -1 length marker and read back as null, so null survives
        // the round trip rather than becoming an empty list.
        dest.writeTypedList(this.tagList);
    }

    public GoodsClassifyListViewModel() {
    }

    protected GoodsClassifyListViewModel(Parcel in) {
        this.shopGoodsNum = in.readString();
        this.starUnitGoodsNum = in.readString();
        this.type = in.readInt();
        this.totalGoodsNum = in.readString();
        // Each element is read by GoodsClassifyViewModel.CREATOR, so that class's write and read
        // order also governs this list.
        this.tagList = in.createTypedArrayList(GoodsClassifyViewModel.CREATOR);
    }

    /**
     * Android looks up this public static final CREATOR to rebuild instances from a Parcel and to
     * allocate typed arrays.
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
