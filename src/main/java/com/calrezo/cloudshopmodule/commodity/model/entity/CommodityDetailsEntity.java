/*
 * Parcelable with no fields: the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so an instance rebuilt through CREATOR is a fresh empty object.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 供货商列表下商品列表详情Entity
 */


public class CommodityDetailsEntity implements Parcelable {

    protected CommodityDetailsEntity(Parcel in) {
    }

    public static final Creator<CommodityDetailsEntity> CREATOR = new Creator<CommodityDetailsEntity>() {
        @Override
        public CommodityDetailsEntity createFromParcel(Parcel in) {
            return new CommodityDetailsEntity(in);
        }

        @Override
        public CommodityDetailsEntity[] newArray(int size) {
            return new CommodityDetailsEntity[size];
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
