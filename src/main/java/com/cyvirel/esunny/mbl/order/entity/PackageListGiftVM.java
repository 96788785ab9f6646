/*
 * Read-only view model for one gift line. It is filled once by copying fields from a
 * PackageListEntity.GoodsListBean and has no setters, so its values change only by building a new
 * object. PackageListGoodsVM can hold these in its gifts list or be built from one.
 */
package com.cyvirel.esunny.mbl.order.entity;

public class PackageListGiftVM {
    private String goodsIcon;
    private String goodsName;
    private String goodsPrice;
    private String goodsCount;
    private String goodsAmount;

    private String goodsId;
    private String goodsSpec;
    private String goodsDpid;
    private String goodsPid;
    private String whs;


    /**
     * A null entity throws NullPointerException on the first read. Null fields in the bean are
     * copied through as null.
     */
    public PackageListGiftVM(PackageListEntity.GoodsListBean entity){
        goodsIcon = entity.getImgurl();
        goodsName =entity.getPname();
        goodsCount = entity.getQty();
        goodsPrice = entity.getPrice();
        goodsAmount = entity.getAmount();
        // The id comes from getLineId, whereas PackageListGoodsVM takes its id from getId, so the
        // same bean can give the two models different ids.
        goodsId = entity.getLineId();
        goodsSpec = entity.getUnit();
        goodsDpid = entity.getDpid();
        goodsPid = entity.getPid();
        whs = entity.getWhs();
    }

    public String getGoodsPid() {
        return goodsPid;
    }

    public String getGoodsDpid() {
        return goodsDpid;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public  String getWhs(){
        return whs;
    }
}
