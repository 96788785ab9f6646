/*
 * Holds the data of one goods item, such as ids, name, prices, inventory and sale counts, status
 * and tag, all as strings. It also holds a list of photos and a list of GoodsSpecEntity specs, and
 * makes the whole item Parcelable. writeToParcel writes sixteen strings and then the two typed
 * lists, and the Parcel constructor reads them back in that same sequence. It uses
 * GoodsPhotoEntity.CREATOR and GoodsSpecEntity.CREATOR to rebuild the list elements. Static string
 * constants hold the codes "1" to "4".
 */
package com.calrezo.sellermodule.goods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己已发布商品(side)
 */


public class SelfGoodsEntity implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is not the field declaration order, since goodsPrice, barcode and
        // barcodeId come after goodsName here. Only the match with the Parcel constructor matters,
        // and a change on one side alone shifts every later string.
        dest.writeString(goodsId);
        dest.writeString(recommType);
        dest.writeString(isSpec);
        dest.writeString(goodsSaleNum);
        dest.writeString(goodsInventory);
        dest.writeString(goodsInventoryDic);
        dest.writeString(status);
        dest.writeString(tagId);
        dest.writeString(tagName);
        dest.writeString(logoUrl);
        dest.writeString(oldPrice);
        dest.writeString(goodsName);
        dest.writeString(goodsPrice);
        dest.writeString(barcode);
        dest.writeString(barcodeId);
        dest.writeString(storeId);
        // writeTypedList calls writeToParcel on each element, so any change to the
        // GoodsPhotoEntity or GoodsSpecEntity parcel format changes this parcel too.
        dest.writeTypedList(goodsPics);
        dest.writeTypedList(specList);
    }

    public static final Creator<SelfGoodsEntity> CREATOR = new Creator<SelfGoodsEntity>() {
        @Override
        public SelfGoodsEntity createFromParcel(Parcel in) {
            return new SelfGoodsEntity(in);
        }

        @Override
        public SelfGoodsEntity[] newArray(int size) {
            return new SelfGoodsEntity[size];
        }
    };

    /**
     * These codes are Strings, so compare them with equals rather than ==.
     */
    public static final String SHELVE = "1";
    public static final String UNSHELVE = "2";
    public static final String DELETE = "3";
    public static final String REMOVE = "4";
    /**
     * This has the same value "1" as SHELVE, so a comparison of a string against either constant
     * gives the same answer.
     */
    public static final String SHELVE_OR_UNSHEVLE = "1";

    private String goodsId;//商品id
    private String recommType;//设置商品类别
    private String isSpec;//是否有规格
    private String goodsSaleNum;//总销售数
    private String goodsInventory;//商品库存
    private String goodsInventoryDic;//商品可销售数
    private String status;//商品状态 1:上架2:下架3:删除
    private String tagId;//标签id
    private String tagName;//标签name
    private String logoUrl;//商品logo
    private String oldPrice;//原价
    private String goodsName;//商品名称
    /**
     * After the no-arg constructor this list is null until set. The setter keeps the caller's list
     * itself, not a copy.
     */
    private List<GoodsPhotoEntity> goodsPics;//商品相册
    private String goodsPrice;//商品价格
    private String barcode;//条形码
    private String barcodeId;
    private List<GoodsSpecEntity> specList;//规格list
    private String storeId;//商铺id


    /**
     * Reads the sixteen strings in writeToParcel order and then the two lists last, exactly as
     * they were written.
     */
    protected SelfGoodsEntity(Parcel in) {
        goodsId = in.readString();
        recommType = in.readString();
        isSpec = in.readString();
        goodsSaleNum = in.readString();
        goodsInventory = in.readString();
        goodsInventoryDic = in.readString();
        status = in.readString();
        tagId = in.readString();
        tagName = in.readString();
        logoUrl = in.readString();
        oldPrice = in.readString();
        goodsName = in.readString();
        goodsPrice = in.readString();
        barcode = in.readString();
        barcodeId = in.readString();
        storeId = in.readString();
        // The list is created before readTypedList fills it, so goodsPics and specList are never
        // null after unparcelling, even if null lists were written.
        goodsPics = new ArrayList<>();
        in.readTypedList(goodsPics,GoodsPhotoEntity.CREATOR);
        specList = new ArrayList<>();
        in.readTypedList(specList,GoodsSpecEntity.CREATOR);
    }

    /**
     * Leaves every field null, both lists included, unlike the Parcel constructor, which always
     * creates the lists.
     */
    public SelfGoodsEntity() {
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getGoodsInventoryDic() {
        return goodsInventoryDic;
    }

    public void setGoodsInventoryDic(String goodsInventoryDic) {
        this.goodsInventoryDic = goodsInventoryDic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


    /**
     * Returns the stored list itself, so changes made through it change this entity.
     */
    public List<GoodsPhotoEntity> getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(List<GoodsPhotoEntity> goodsPics) {
        this.goodsPics = goodsPics;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public void setGoodsSaleNum(String goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public String getIsSpec() {
        return isSpec;
    }

    public void setIsSpec(String isSpec) {
        this.isSpec = isSpec;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getRecommType() {
        return recommType;
    }

    public void setRecommType(String recommType) {
        this.recommType = recommType;
    }


    /**
     * Returns the stored spec list itself; it is null after the no-arg constructor until
     * setSpecList is called.
     */
    public List<GoodsSpecEntity> getSpecList() {
        return specList;
    }

    public void setSpecList(List<GoodsSpecEntity> specList) {
        this.specList = specList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
