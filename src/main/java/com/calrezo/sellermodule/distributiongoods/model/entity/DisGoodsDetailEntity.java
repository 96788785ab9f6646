/*
 * Holds the detail of one distribution goods item in two forms: Gson fills the fields from JSON
 * through the @SerializedName keys, and Parcelable lets a filled instance travel between Android
 * components. Most values are Strings, including prices, flags and inventory; only goodsState and
 * saledNum are ints. writeToParcel and the protected Parcel constructor are a matched pair that
 * must read and write in the same order, and CREATOR exposes that constructor to the platform. The
 * int constants at the end name the goodsState values that DistributionGoodsPresenter reads and
 * sets when the item is shelved, unshelved or deleted.
 */
package com.calrezo.sellermodule.distributiongoods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.sellermodule.distributiongoods.model.CommonDisGoodsModel;

import java.util.List;

public class DisGoodsDetailEntity extends CommonDisGoodsModel implements Parcelable {

    private String tagId;
    private String tagName;
    private String storeId;
    @SerializedName("goodsType")
    private String goodsType = "0";
    @SerializedName("productId")
    private String productId;
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("category")
    private String category;
    //单个商品的价格  
    @SerializedName("price")
    private String price;
    @SerializedName("name")
    private String name;
    @SerializedName("detailInfo")
    private String detailInfo;
    /**
     * Holds one of the state constants declared at the end of the class. An absent key leaves the
     * int at 0, which reads as SHELVED.
     */
    @SerializedName("goodsState")
    private int goodsState;
    @SerializedName("pic")
    private String pic;
    @SerializedName("url")
    private String url;
    /**
     * The JSON key is exactly "breif". The getter and setter use the same spelling, so renaming
     * the field alone breaks nothing, but changing the annotation value breaks the mapping.
     */
    @SerializedName("breif")
    private String breif;
    @SerializedName("drawPrice")
    private String drawPrice;

    @SerializedName("supplierStatus")
    private String supplierStatus;
    @SerializedName("goodsInventory")
    private String goodsInventory;

    @SerializedName("storePrice")
    private String storePrice;
    /**
     * The list is untyped, but writeToParcel sends it through writeStringList and the constructor
     * rebuilds it with createStringArrayList. Its elements must therefore be Strings for parceling
     * to work, and only Strings come back.
     */
    @SerializedName("viewPicList")
    private List viewPicList;
    @SerializedName("freeShipping")
    private String freeShipping;
    /**
     * A plain int, so an absent key gives 0 and it is parceled with writeInt rather than as a
     * String.
     */
    @SerializedName("saledNum")
    private int saledNum;
    @SerializedName("supplyLocation")
    private String supplyLocation;
    private String supplierName;
    @SerializedName("isToHome")
    private String isToHome;
    @SerializedName("recommend")
    private String recommend;
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;
    @SerializedName("increasePrice")
    private String increasePrice;
    //卖出价  
    @SerializedName("sellPrice")
    private String sellPrice;
    @SerializedName("webUrl")
    private String webUrl;
    @SerializedName("isPriceIncrease")
    private String isPriceIncrease;
    //是否支持规格  
    @SerializedName("isSpec")
    private String isSpec;
    //规格列表  
    @SerializedName("specList")
    private List<StartGoodsSpecEntity> specList;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrawPrice() {
        return drawPrice;
    }

    public void setDrawPrice(String drawPrice) {
        this.drawPrice = drawPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * Returns the raw state int. DistributionGoodsPresenter compares it with SHELVED, UNSHELVED
     * and NONE to choose the next operation.
     */
    public int getGoodsState() {
        return goodsState;
    }

    /**
     * No range check is made, so any int is stored. The presenter only passes the constants
     * declared at the end of the class.
     */
    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBreif() {
        return breif;
    }

    public void setBreif(String breif) {
        this.breif = breif;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that change it change this entity's
     * list.
     */
    public List getViewPicList() {
        return viewPicList;
    }

    /**
     * Stores the list as given. Non-String elements are accepted here but break writeToParcel
     * later.
     */
    public void setViewPicList(List viewPicList) {
        this.viewPicList = viewPicList;
    }

    public String getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(String freeShipping) {
        this.freeShipping = freeShipping;
    }

    public int getSaledNum() {
        return saledNum;
    }

    public void setSaledNum(int saledNum) {
        this.saledNum = saledNum;
    }

    public String getSupplyLocation() {
        return supplyLocation;
    }

    public void setSupplyLocation(String supplyLocation) {
        this.supplyLocation = supplyLocation;
    }

    public String getIsToHome() {
        return isToHome;
    }

    public void setIsToHome(String isToHome) {
        this.isToHome = isToHome;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getSupplierStatus() {
        return supplierStatus;
    }

    public void setSupplierStatus(String supplierStatus) {
        this.supplierStatus = supplierStatus;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    /**
     * May be null. The share dialog is shown only when this is present.
     */
    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public String getIncreasePrice() {
        return increasePrice;
    }

    public void setIncreasePrice(String increasePrice) {
        this.increasePrice = increasePrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getIsPriceIncrease() {
        return isPriceIncrease;
    }

    public void setIsPriceIncrease(String isPriceIncrease) {
        this.isPriceIncrease = isPriceIncrease;
    }

    public String getIsSpec() {
        return isSpec;
    }

    public void setIsSpec(String isSpec) {
        this.isSpec = isSpec;
    }

    /**
     * Returns the stored list itself. After unparceling, it is the ArrayList that readArrayList
     * built, or null if a null list was written.
     */
    public List<StartGoodsSpecEntity> getSpecList() {
        return specList;
    }

    public void setSpecList(List<StartGoodsSpecEntity> specList) {
        this.specList = specList;
    }

    @Override
    public String toString() {
        // Prints every field, including those without @SerializedName. String concatenation turns
        // null fields into the text "null", and the lists and shareInfo are shown through their
        // own toString.
        return "DisGoodsDetailEntity{" +
                "tagId='" + tagId + '\'' +
                ", tagName='" + tagName + '\'' +
                ", storeId='" + storeId + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", productId='" + productId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", category='" + category + '\'' +
                ", price='" + price + '\'' +
                ", name='" + name + '\'' +
                ", detailInfo='" + detailInfo + '\'' +
                ", goodsState=" + goodsState +
                ", pic='" + pic + '\'' +
                ", url='" + url + '\'' +
                ", breif='" + breif + '\'' +
                ", drawPrice='" + drawPrice + '\'' +
                ", supplierStatus='" + supplierStatus + '\'' +
                ", goodsInventory='" + goodsInventory + '\'' +
                ", storePrice='" + storePrice + '\'' +
                ", viewPicList=" + viewPicList +
                ", freeShipping='" + freeShipping + '\'' +
                ", saledNum=" + saledNum +
                ", supplyLocation='" + supplyLocation + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", isToHome='" + isToHome + '\'' +
                ", recommend='" + recommend + '\'' +
                ", shareInfo=" + shareInfo +
                ", increasePrice='" + increasePrice + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", isPriceIncrease='" + isPriceIncrease + '\'' +
                ", isSpec='" + isSpec + '\'' +
                ", specList=" + specList +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field for field. Most values are Strings,
     * so a mismatch shifts values silently instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written is goodsType, so it must also be the first one read in the
        // Parcel constructor.
        dest.writeString(this.goodsType);
        dest.writeString(this.productId);
        dest.writeString(this.goodsId);
        dest.writeString(this.category);
        dest.writeString(this.price);
        dest.writeString(this.name);
        dest.writeString(this.detailInfo);
        // goodsState is written as an int between Strings. Reading it with readString, or moving
        // it, would misalign every later field.
        dest.writeInt(this.goodsState);
        dest.writeString(this.pic);
        dest.writeString(this.url);
        dest.writeString(this.breif);
        dest.writeString(this.drawPrice);
        dest.writeString(this.storePrice);
        // writeStringList casts each element to String, so the raw list must hold only Strings.
        dest.writeStringList(this.viewPicList);
        dest.writeString(this.freeShipping);
        dest.writeInt(this.saledNum);
        dest.writeString(this.supplyLocation);
        dest.writeString(this.isToHome);
        dest.writeString(this.recommend);
        dest.writeString(this.storeId);
        // flags are passed on so that ShareInfo writes itself with the same context as this
        // entity.
        dest.writeParcelable(this.shareInfo, flags);
        // sellPrice is written before increasePrice, the reverse of their declaration order. The
        // constructor reads them in this same order, so both sides must be changed together.
        dest.writeString(sellPrice);
        dest.writeString(increasePrice);
        dest.writeString(this.webUrl);
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeString(this.supplierStatus);
        dest.writeString(this.goodsInventory);
        dest.writeString(this.supplierName);
        dest.writeString(this.isPriceIncrease);
        dest.writeString(this.isSpec);
        // A null list is read back as null by readArrayList. StartGoodsSpecEntity must be Serializable.
        dest.writeList(this.specList);
    }

    /**
     * Gson uses this no-arg constructor when it is present, which is why the goodsType initializer
     * applies to JSON-built instances.
     */
    public DisGoodsDetailEntity() {
    }

    /**
     * Each read mirrors a write in writeToParcel, one for one. Adding a field means adding one
     * write and one read at the same position on both sides.
     */
    protected DisGoodsDetailEntity(Parcel in) {
        this.goodsType = in.readString();
        this.productId = in.readString();
        this.goodsId = in.readString();
        this.category = in.readString();
        this.price = in.readString();
        this.name = in.readString();
        this.detailInfo = in.readString();
        this.goodsState = in.readInt();
        this.pic = in.readString();
        this.url = in.readString();
        this.breif = in.readString();
        this.drawPrice = in.readString();
        this.storePrice = in.readString();
        // createStringArrayList returns null when a null list was written, so viewPicList survives
        // as null instead of becoming an empty list.
        this.viewPicList = in.createStringArrayList();
        this.freeShipping = in.readString();
        this.saledNum = in.readInt();
        this.supplyLocation = in.readString();
        this.isToHome = in.readString();
        this.recommend = in.readString();
        this.storeId = in.readString();
        // The ShareInfo class loader is needed so the nested Parcelable's CREATOR can be found
        // when the parcel is read in another component.
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());

        // This read must come right after shareInfo and before increasePrice, matching the write
        // order.
        sellPrice = in.readString();
        increasePrice = in.readString();
        this.webUrl = in.readString();
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.supplierStatus = in.readString();
        this.goodsInventory = in.readString();
        this.supplierName = in.readString();
        this.isPriceIncrease = in.readString();
        this.isSpec = in.readString();
        // readArrayList returns an untyped ArrayList, and its elements are resolved with
        // StartGoodsSpecEntity's class loader. The assignment to the typed field is unchecked.
        this.specList = in.readArrayList(StartGoodsSpecEntity.class.getClassLoader());
    }

    /**
     * Android looks up a public static final field with exactly this name to rebuild the object,
     * so it cannot be renamed.
     */
    public static final Creator<DisGoodsDetailEntity> CREATOR = new Creator<DisGoodsDetailEntity>() {
        @Override
        public DisGoodsDetailEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads fields in writeToParcel's
            // order.
            return new DisGoodsDetailEntity(source);
        }

        @Override
        public DisGoodsDetailEntity[] newArray(int size) {
            // Returns an array of the given length whose entries are all null.
            return new DisGoodsDetailEntity[size];
        }
    };

    //运营中 
    public static final int SHELVED = 0;
    //已下架 
    public static final int UNSHELVED = 1;
    //选品中 
    public static final int NONE = 2;
    //发布中 
    public static final int SHELVING = 3;
    //下架中 
    public static final int UNSHELVING = 4;
    //已删除 
    public static final int DELETED = 5;
    //删除中 
    public static final int DELETEING = 6;


}
