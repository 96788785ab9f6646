/*
 * Groups the display models for one goods region of a package list: the region type as an int, a
 * final money string, and separate lists of goods and gift view models. It does no computation of
 * its own. The lists are stored and returned by reference and are null until set.
 */
package com.cyvirel.esunny.mbl.order.entity;

import java.util.List;

public class PackageListAllVM {

    /**
     * 商品区域
     */
    private int goodsRegionType;
    
    private String finalMoney;

    private List<PackageListGoodsVM> goodsVMs;

    private List<PackageListGiftVM> giftVMs;

    public int getGoodsRegionType() {
        return goodsRegionType;
    }

    public void setGoodsRegionType(int goodsRegionType) {
        this.goodsRegionType = goodsRegionType;
    }

    public String getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
    }

    public List<PackageListGoodsVM> getGoodsVMs() {
        return goodsVMs;
    }

    public void setGoodsVMs(List<PackageListGoodsVM> goodsVMs) {
        this.goodsVMs = goodsVMs;
    }

    public List<PackageListGiftVM> getGiftVMs() {
        return giftVMs;
    }

    public void setGiftVMs(List<PackageListGiftVM> giftVMs) {
        this.giftVMs = giftVMs;
    }
}
