/*
 * Parcelable with no fields: the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so an instance rebuilt through CREATOR is a fresh empty object.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 商品 --- 主子SKU 详情页面
 */


public class CommodityPictureEntity implements Parcelable {


    protected CommodityPictureEntity(Parcel in) {
    }

    public static final Creator<CommodityPictureEntity> CREATOR = new Creator<CommodityPictureEntity>() {
        @Override
        public CommodityPictureEntity createFromParcel(Parcel in) {
            return new CommodityPictureEntity(in);
        }

        @Override
        public CommodityPictureEntity[] newArray(int size) {
            return new CommodityPictureEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Whatever this method writes must be read back by the Parcel constructor in the same order
     * and with the same types.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
