/*
 * Collects the fields of an edited goods item through setters and turns them into the request map
 * for the edit endpoint. The setters can be called in any order before getParams. getParams builds
 * a new map on each call, using lowercase keys. goodsid, goodsname, purchaseprice, purchasenum and
 * saleprice are always put, even when they were never set and so are null. The tag, unpack and
 * unpk fields are put only when non-empty.
 */
package com.calrezo.cloudshopmodule.pickgoods.model.entitys;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑商品接口请求时提交的参数实体类
 */

public class EditGoodsParams {

    /**
     * The five fields below, from goodsId through salePrice, are always sent, so an unset one goes
     * out as a null value.
     */
    private String goodsId;
    private String goodsName;
    private String purchasePrice;
    private String purchaseNum;
    private String salePrice;
    /**
     * The fields from here down are optional; left null or empty, their keys are omitted from the
     * request.
     */
    private String tagId;
    private String unpack;
    private String unpkGoodsName;
    private String unpkSalePrice;
    private String unpkInventory;
    private String unpkpics;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setPurchaseNum(String purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setUnpack(String unpack) {
        this.unpack = unpack;
    }

    public void setUnpkGoodsName(String unpkGoodsName) {
        this.unpkGoodsName = unpkGoodsName;
    }

    public void setUnpkSalePrice(String unpkSalePrice) {
        this.unpkSalePrice = unpkSalePrice;
    }

    public void setUnpkInventory(String unpkInventory) {
        this.unpkInventory = unpkInventory;
    }

    public void setUnpkpics(String unpkpics) {
        this.unpkpics = unpkpics;
    }

    public Map<String, String> getParams() {
        // A fresh map is built here, so callers such as EditCommodityModel can add optype without
        // changing this object or any map returned earlier.
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodsId);
        map.put("goodsname", goodsName);
        map.put("purchaseprice", purchasePrice);
        map.put("purchasenum", purchaseNum);
        map.put("saleprice", salePrice);
        // Example: with tagId "" no tagid key is added, and with tagId "5" the map gets tagid=5;
        // the same rule holds for each check below.
        if (!TextUtils.isEmpty(tagId)) {
            map.put("tagid", tagId);
        }
        if (!TextUtils.isEmpty(unpack)) {
            map.put("unpack", unpack);
        }
        if (!TextUtils.isEmpty(unpkGoodsName)) {
            map.put("unpkgoodsname", unpkGoodsName);
        }
        if (!TextUtils.isEmpty(unpkSalePrice)) {
            map.put("unpksaleprice", unpkSalePrice);
        }
        if (!TextUtils.isEmpty(unpkInventory)) {
            map.put("unpkinventory", unpkInventory);
        }
        if (!TextUtils.isEmpty(unpkpics)) {
            map.put("unpkpics", unpkpics);
        }
        return map;
    }

}
