/*
 * Holds the detail of one distribution goods item as read from JSON by Gson, with state codes,
 * plain getters and setters, a string dump and Parcelable support. Gson fills each field by its
 * @SerializedName key or, where none is given, by the field name. writeToParcel and the Parcel
 * constructor move all 35 fields in one fixed order, and CREATOR rebuilds an instance from that
 * stream, so an instance can travel in an Intent or Bundle. The class comment gives sample values
 * for the keys; the class itself checks none of them.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.CommonDisGoodsModel;

import java.util.List;

/**
 * 货品详情实体类
 * <p/>
 * "tagId": "0",
 * "tagName": "无",
 * "storeId": "10131121312",
 * "goodsId": "20181101010101",
 * "category": "其他",
 * "price": "0.00",
 * "name": "这是一个商品名",
 * "detailInfo": "这是一段商品描述",
 * "goodsState": 0,
 * "pic": "http://203.0.113.10:443///imagedb/ori/default/ee/12/qSqhUvd25hbm9fL/pcHD7UhAPT62szwb.png",
 * "url": "http://www.baidu.com",
 * "breif": "这是详细信息",
 * "drawPrice": "3000.00",
 * "goodsType": "0/1/3",普通商品/系统商品/系统和商家共享
 * "storePrice": "2000.00",
 * "viewPicList": [
 * "http://203.0.113.10:443///imagedb/ori/default/xq/bj/PUI5yapX4Rjk1Av/1_H5H8RAt2OpzERb.png",
 * "http://203.0.113.10:443///imagedb/ori/default/xq/bj/PUI5yapX4Rjk1Av/2_RiVS9QweAYK1Qi.png",
 * "http://203.0.113.10:443///imagedb/ori/default/xq/bj/PUI5yapX4Rjk1Av/3_iUKYljHCxFPHkq.png",
 * "http://203.0.113.10:443///imagedb/ori/default/xq/bj/PUI5yapX4Rjk1Av/4_x3fMe4XFTUtGZR.png"
 * ],
 * "freeShipping": "0",是否免邮，0-否 1-是
 * "saledNum": 0,已售数量
 * "supplyLocation": "上海嘉定",货物属地
 * "isToHome": "1",是否上门自提，0-不支持，1-支持
 * "recommend": "1"是否推荐，0-不推荐 1-推荐
 */


public class DisGoodsDetailEntity extends CommonDisGoodsModel implements Parcelable {

    /**
     * Codes meant for the int goodsState field, running 0 to 6; nothing in this class checks that
     * goodsState holds one of them.
     */
    public static final int SHELVED = 0; //货品已上架
    public static final int UNSHELVED = 1; //货品已下架
    public static final int NONE = 2; //货品无法判断
    public static final int SHELVING = 3; //货品上架中

    public static final int UNSHELVING = 4; //货品下架中
    public static final int DELETED = 5; //货品已删除
    public static final int DELETEING = 6; //货品删除中

    /**
     * Gson uses this no-argument constructor when it exists, so field initializers run and
     * goodsType starts as "0" when the JSON lacks that key.
     */
    public DisGoodsDetailEntity() {
    }

    /**
     * Kept as an int and parceled with writeInt, unlike the string-coded flags below.
     */
    @SerializedName("goodsState")
    private int goodsState;
    private String tagId;
    private String tagName;
    private String storeId;
    /**
     * Defaults to "0" for instances built by the no-argument constructor.
     */
    @SerializedName("goodsType")
    private String goodsType = "0";
    @SerializedName("productId")
    private String productId;
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("category")
    private String category;
    @SerializedName("price")
    private String price;
    @SerializedName("name")
    private String name;
    @SerializedName("detailInfo")
    private String detailInfo;
    @SerializedName("pic")
    private String pic;
    @SerializedName("url")
    private String url;
    @SerializedName("breif")
    private String breif;
    @SerializedName("drawPrice")
    private String drawPrice;

    /**
     * A string code kept apart from goodsState and its int constants.
     */
    @SerializedName("supplierStatus")
    private String supplierStatus;//供货源状态 0/1 上架/下架 2/3/4 无/待上架/待下架

    @SerializedName("goodsInventory")
    private String goodsInventory;//货源库存
    @SerializedName("storePrice")
    private String storePrice;
    /**
     * A raw List; writeToParcel writes it as a string list, so every element must be a String, and
     * it reads back as an ArrayList of String.
     */
    @SerializedName("viewPicList")
    private List viewPicList;
    @SerializedName("freeShipping")
    private String freeShipping;
    /**
     * The second int field, parceled with writeInt like goodsState.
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
    /**
     * A ShareInfo carried inside the detail itself, parceled with writeParcelable.
     */
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;
    @SerializedName("increasePrice")
    private String increasePrice;
    @SerializedName("sellPrice")
    private String sellPrice;
    @SerializedName("webUrl")
    private String webUrl;

    @SerializedName("isPriceIncrease")
    private String isPriceIncrease;

    @SerializedName("isSpec")
    private String isSpec;
    /**
     * Gson builds the elements as StartGoodsSpecEntity from the declared generic type.
     */
    @SerializedName("specList")
    private List<StartGoodsSpecEntity> specList;
    private String isSpike;//商品是否是秒杀商品  "0"-否 "1"-是
    private String isSeaAmoy;//商品是否是 地捞红包价格 "0"-否 "1"-是
    private String spikePrice;

    /**
     * Reads in exactly the order writeToParcel writes. A field added or moved on one side must be
     * mirrored on the other, or every later field reads the wrong slot. goodsType takes the
     * parceled value, null included, in place of "0".
     */
    protected DisGoodsDetailEntity(Parcel in) {
        // First slot, matching the first writeString in writeToParcel.
        goodsType = in.readString();
        productId = in.readString();
        goodsId = in.readString();
        category = in.readString();
        price = in.readString();
        name = in.readString();
        detailInfo = in.readString();
        // One of two ints in the stream; reading it as a string would shift every later field.
        goodsState = in.readInt();
        pic = in.readString();
        url = in.readString();
        breif = in.readString();
        drawPrice = in.readString();
        storePrice = in.readString();
        // Yields a new ArrayList of String, or null when a null list was written.
        viewPicList = in.createStringArrayList();
        freeShipping = in.readString();
        saledNum = in.readInt();
        supplyLocation = in.readString();
        isToHome = in.readString();
        recommend = in.readString();
        storeId = in.readString();
        // ShareInfo's class loader is needed to find its CREATOR; a null shareInfo written by
        // writeParcelable reads back as null.
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        sellPrice = in.readString();
        increasePrice = in.readString();
        webUrl = in.readString();
        isSpike = in.readString();
        isSeaAmoy = in.readString();
        spikePrice = in.readString();
        // tagId and tagName sit late in the stream although they are declared early; this read
        // order, not declaration order, is what must match writeToParcel.
        tagId = in.readString();
        tagName = in.readString();
        supplierStatus = in.readString();
        goodsInventory = in.readString();
        supplierName = in.readString();
        isPriceIncrease = in.readString();
        isSpec = in.readString();
        // Returns an ArrayList of the specs, or null when a null list was written.
        specList = in.readArrayList(StartGoodsSpecEntity.class.getClassLoader());
    }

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
     * Returns the raw int; compare it with SHELVED through DELETEING to read its meaning.
     */
    public int getGoodsState() {
        return goodsState;
    }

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
     * Returns the stored list itself, not a copy.
     */
    public List getViewPicList() {
        return viewPicList;
    }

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

    /**
     * Replaces the "0" default; null is stored as given.
     */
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

    public List<StartGoodsSpecEntity> getSpecList() {
        return specList;
    }

    /**
     * Stores the list as given; writeToParcel writes whatever it holds at that time.
     */
    public void setSpecList(List<StartGoodsSpecEntity> specList) {
        this.specList = specList;
    }

    public String getIsSpike() {
        return isSpike;
    }

    public void setIsSpike(String isSpike) {
        this.isSpike = isSpike;
    }

    public String getIsSeaAmoy() {
        return isSeaAmoy;
    }

    public void setIsSeaAmoy(String isSeaAmoy) {
        this.isSeaAmoy = isSeaAmoy;
    }

    public String getSpikePrice() {
        return spikePrice;
    }

    public void setSpikePrice(String spikePrice) {
        this.spikePrice = spikePrice;
    }

    @Override
    public String toString() {
        // Lists all 35 fields; most strings are quoted, so a null tagId prints as tagId='null',
        // while isSpike, isSeaAmoy and spikePrice print unquoted, e.g. isSpike=1.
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
                ", isSpike=" + isSpike +
                ", isSeaAmoy=" + isSeaAmoy +
                ", spikePrice=" + spikePrice +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares no special objects, such as file descriptors, in the flat data.
        return 0;
    }

    /**
     * Writes all 35 fields in a fixed order that the Parcel constructor reads back one for one: 30
     * strings, two lists, two ints and one Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsType);
        dest.writeString(productId);
        dest.writeString(goodsId);
        dest.writeString(category);
        dest.writeString(price);
        dest.writeString(name);
        dest.writeString(detailInfo);
        dest.writeInt(goodsState);
        dest.writeString(pic);
        dest.writeString(url);
        dest.writeString(breif);
        dest.writeString(drawPrice);
        dest.writeString(storePrice);
        // read back with createStringArrayList
        dest.writeStringList(viewPicList);
        dest.writeString(freeShipping);
        dest.writeInt(saledNum);
        dest.writeString(supplyLocation);
        dest.writeString(isToHome);
        dest.writeString(recommend);
        dest.writeString(storeId);
        // Writes ShareInfo's class name and then its contents, or a null marker; flags pass
        // through unchanged.
        dest.writeParcelable(shareInfo, flags);
        dest.writeString(sellPrice);
        dest.writeString(increasePrice);
        dest.writeString(webUrl);
        dest.writeString(isSpike);
        dest.writeString(isSeaAmoy);
        dest.writeString(spikePrice);
        dest.writeString(tagId);
        dest.writeString(tagName);
        dest.writeString(supplierStatus);
        dest.writeString(goodsInventory);
        dest.writeString(supplierName);
        dest.writeString(isPriceIncrease);
        dest.writeString(isSpec);
        // read back with readArrayList; the specs are Serializable
        dest.writeList(specList);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so
     * unparceling fails without it.
     */
    public static final Creator<DisGoodsDetailEntity> CREATOR = new Creator<DisGoodsDetailEntity>() {
        @Override
        public DisGoodsDetailEntity createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new DisGoodsDetailEntity(in);
        }

        @Override
        public DisGoodsDetailEntity[] newArray(int size) {
            // Used for typed arrays of this class; every slot starts null.
            return new DisGoodsDetailEntity[size];
        }
    };
}
