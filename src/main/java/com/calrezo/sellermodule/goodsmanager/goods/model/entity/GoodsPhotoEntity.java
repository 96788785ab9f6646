/*
 * Parcelable holder for one goods photo: an id, two logo URLs, a sort value and first/last URLs,
 * all strings. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. Adding a field therefore means putting it at the same position in both methods.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsPhotoEntity implements Parcelable {
    private String photoId;
    private String logoUrll;
    private String logoUrls;
    private String sort;

    public GoodsPhotoEntity() {
    }

    public String getLogoUrll() {
        return logoUrll;
    }

    public void setLogoUrll(String logoUrll) {
        this.logoUrll = logoUrll;
    }

    public String getLogoUrls() {
        return logoUrls;
    }

    public void setLogoUrls(String logoUrls) {
        this.logoUrls = logoUrls;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getFirsturl() {
        return firsturl;
    }

    public void setFirsturl(String firsturl) {
        this.firsturl = firsturl;
    }

    public String getLasturl() {
        return lasturl;
    }

    public void setLasturl(String lasturl) {
        this.lasturl = lasturl;
    }

    /**
     * Declared after the accessors but still part of the parcel, written and read last.
     */
    private String firsturl;
    private String lasturl;


    /**
     * The read order photoId, logoUrll, logoUrls, sort, firsturl, lasturl must match
     * writeToParcel; a mismatch would shift values into the wrong fields. Parcel strings keep null
     * values as null.
     */
    protected GoodsPhotoEntity(Parcel in) {
        photoId = in.readString();
        logoUrll = in.readString();
        logoUrls = in.readString();
        sort = in.readString();
        firsturl = in.readString();
        lasturl = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoId);
        dest.writeString(logoUrll);
        dest.writeString(logoUrls);
        dest.writeString(sort);
        dest.writeString(firsturl);
        dest.writeString(lasturl);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; newArray supplies typed
     * arrays.
     */
    public static final Creator<GoodsPhotoEntity> CREATOR = new Creator<GoodsPhotoEntity>() {
        @Override
        public GoodsPhotoEntity createFromParcel(Parcel in) {
            return new GoodsPhotoEntity(in);
        }

        @Override
        public GoodsPhotoEntity[] newArray(int size) {
            return new GoodsPhotoEntity[size];
        }
    };
}
