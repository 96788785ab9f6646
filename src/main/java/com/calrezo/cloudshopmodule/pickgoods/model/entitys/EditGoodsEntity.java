/*
 * Read-only goods being edited: name, purchase and sale prices and purchase count as strings, plus
 * a picture list, a tag list and an UnpackGoodsEntity with its own name, price, stock and
 * pictures.
 */
package com.calrezo.cloudshopmodule.pickgoods.model.entitys;

import java.util.List;

/**
 * 编辑已选商品 (LOADED_IT_GOODS) 的返回.
 */
public class EditGoodsEntity {

    private String goodsId;
    private String goodsName;
    private String purchasePrice;
    private String salePrice;
    private String purchaseNum;
    private List<GoodsPictureSchema> goodsPics;
    private List<TagEntity> tagList;
    /**
     * An object here, unlike the unpack string in HasPickGoodsEntity.ListBean; unpackStatus is a
     * separate string.
     */
    private UnpackGoodsEntity unpack;
    private String unpackStatus;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getPurchaseNum() {
        return purchaseNum;
    }

    public List<GoodsPictureSchema> getGoodsPics() {
        return goodsPics;
    }

    public List<TagEntity> getTagList() {
        return tagList;
    }

    public UnpackGoodsEntity getUnpack() {
        return unpack;
    }

    public String getUnpackStatus() {
        return unpackStatus;
    }
}
