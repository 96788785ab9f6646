/*
 * Holds six string fields for one goods photo, and its values can be written to an Android Parcel
 * and rebuilt from one. UploadImages reads logoUrll as a local file path, and getPhotoParams there
 * prefers photoId, then a recorded upload result, and then firsturl together with lasturl.
 */
package com.calrezo.sellermodule.goods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc    :商品图片实体类
 */

public class GoodsPhotoEntity implements Parcelable {
    private String photoId;
    private String logoUrll;//图片大图(或本地)地址
    private String logoUrls;//图片小图地址
    private String sort;//排序
    private String firsturl;//第一个图片地址，走自己的上传接口，和lasturl一起传
    private String lasturl;//第二个图片地址

    public GoodsPhotoEntity(){}

    /**
     * Reads the fields in the exact order writeToParcel writes them; adding or reordering a field
     * needs the same change in both places, or values land in the wrong fields.
     */
    protected GoodsPhotoEntity(Parcel in) {
        photoId = in.readString();
        logoUrll = in.readString();
        logoUrls = in.readString();
        sort = in.readString();
        firsturl = in.readString();
        lasturl = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single instances and arrays
     * from a Parcel.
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

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(photoId);
        parcel.writeString(logoUrll);
        parcel.writeString(logoUrls);
        parcel.writeString(sort);
        parcel.writeString(firsturl);
        parcel.writeString(lasturl);
    }
}
