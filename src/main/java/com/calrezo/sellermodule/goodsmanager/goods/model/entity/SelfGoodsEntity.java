/*
 * Holds one goods item as strings (ids, prices, stock, sales, status, tag, barcode, store), plus a
 * photo list, a spec list and a parameter object, and moves it between Android components as a
 * Parcelable. writeToParcel writes seventeen strings, then the photos, then the specs, and the
 * Parcel constructor reads them back in exactly that order. CREATOR routes each parcel to that
 * constructor. productParameters is never written to the parcel, so a copy rebuilt from a parcel
 * always has it null.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SelfGoodsEntity implements Parcelable {

    /**
     * SHELVE and SHELVE_OR_UNSHEVLE hold the same value "1", so comparing status against either
     * gives the same result.
     */
    public static final String SHELVE = "1"; /*上架*/
    public static final String UNSHELVE = "2";  /*下架*/
    /**
     * DELETE "3" and REMOVE "4" are distinct codes, and a status check must name the one it means.
     */
    public static final String DELETE = "3";
    public static final String REMOVE = "4";
    public static final String SHELVE_OR_UNSHEVLE="1";

    /**
     * Counts, stock and prices are all kept as strings, so any arithmetic on them needs parsing
     * first, and a null or non-numeric value must be handled there.
     */
    private String goodsId;
    private String recommType;
    private String isSpec;
    private String goodsSaleNum;
    private String goodsInventory;
    private String goodsInventoryDic;
    private String status;
    private String tagId;
    private String tagName;//标签名(所属标签)
    private String logoUrl;
    private String oldPrice;
    private String goodsName;
    private String goodsPrice;
    private String barcode;//条形码
    private String barcodeId;//条形码id
    private String storeId;//门店id
    private String mpid;

    /**
     * On an object built with the no-argument constructor, both lists are null until a setter
     * runs. After unparceling they are always non-null.
     */
    private List<GoodsSpecEntity> specList;
    private List<GoodsPhotoEntity> goodsPics;
    /**
     * Not part of the parcel format. Values set here are lost when the object crosses a Parcel.
     */
    private ProductParametersSchema productParameters;

    public SelfGoodsEntity(){}

    /**
     * Reads fields in the same order that writeToParcel writes them. Moving one read or write
     * without the other shifts every later field. For example, swapping goodsName and goodsPrice
     * on one side would put the price text into the name.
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
        mpid = in.readString();
        // The lists are created here because readTypedList only fills an existing list. This means
        // a rebuilt object never holds a null photo or spec list.
        goodsPics = new ArrayList<>();
        // Photos come before specs, which matches the write order.
        in.readTypedList(goodsPics, GoodsPhotoEntity.CREATOR);
        specList = new ArrayList<>();
        in.readTypedList(specList,GoodsSpecEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any string added to this sequence must also be read at the same position in the Parcel
        // constructor.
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
        dest.writeString(mpid);
        // Each element is written through its own writeToParcel, and the constructor reads it back
        // through GoodsPhotoEntity.CREATOR.
        dest.writeTypedList(goodsPics);
        // Written last, after the photos, so a new field added after this line must also be read
        // after the spec list.
        dest.writeTypedList(specList);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel hands the
     * parcel to the protected constructor, and newArray allocates a typed array of the requested
     * size with null slots.
     */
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
     * Always null on a copy rebuilt from a Parcel, because this field is not parceled.
     */
    public ProductParametersSchema getProductParameters() {
        return productParameters;
    }

    public void setProductParameters(ProductParametersSchema productParameters) {
        this.productParameters = productParameters;
    }

    public String getMpid() {
        return mpid;
    }

    public void setMpid(String mpid) {
        this.mpid = mpid;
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
