/*
 * View model for one goods row in a package list, carrying a mutable list of the gift rows
 * attached to it. It can be built from a PackageListEntity.GoodsListBean or from a
 * PackageListGiftVM; the second constructor copies every field of the gift, so a gift can be shown
 * as an ordinary goods row. Apart from the gifts list, every value is fixed at construction.
 */
package com.cyvirel.esunny.mbl.order.entity;

import java.util.ArrayList;
import java.util.List;

public class PackageListGoodsVM {
    private List<PackageListGiftVM> gifts;
    private String goodsIcon;
    private String goodsName;
    private String goodsPrice;
    private String goodsCount;
    private String goodsAmount;

    private String goodsId;
    private String goodsSpec;//单位
    private String goodsDpid;
    private String goodsPid;
    private String whs;

    public PackageListGoodsVM(PackageListEntity.GoodsListBean entity){
        // Each constructor starts with its own empty list, so getGifts never returns null unless
        // setGifts is later passed null.
        gifts = new ArrayList<>();
        goodsIcon = entity.getImgurl();
        goodsName =entity.getPname();
        goodsCount = entity.getQty();
        goodsPrice = entity.getPrice();
        goodsAmount = entity.getAmount();
        // Taken from getId, unlike the gift model, which uses getLineId for the same purpose.
        goodsId = entity.getId();
        goodsSpec = entity.getUnit();
        goodsDpid = entity.getDpid();
        goodsPid = entity.getPid();
        whs = entity.getWhs();
    }

    /**
     * The resulting goodsId is the gift's line id, because PackageListGiftVM took its id from
     * getLineId. A null giftVM throws NullPointerException.
     */
    public PackageListGoodsVM(PackageListGiftVM giftVM){
        gifts = new ArrayList<>();
        goodsIcon = giftVM.getGoodsIcon();
        goodsName =giftVM.getGoodsName();
        goodsCount = giftVM.getGoodsCount();
        goodsPrice = giftVM.getGoodsPrice();
        goodsAmount =giftVM.getGoodsAmount();
        goodsId= giftVM.getGoodsId();
        goodsSpec = giftVM.getGoodsSpec();
        goodsDpid = giftVM.getGoodsDpid();
        goodsPid = giftVM.getGoodsPid();
        whs = giftVM.getWhs();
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

    public List<PackageListGiftVM> getGifts() {
        return gifts;
    }

    /**
     * Replaces the list reference outright. The previous list, including the initial empty one, is
     * dropped rather than merged, and later edits to the passed list show through getGifts.
     */
    public void setGifts(List<PackageListGiftVM> gifts) {
        this.gifts = gifts;
    }

    public  String getWhs(){
        return  whs;
    }
}
