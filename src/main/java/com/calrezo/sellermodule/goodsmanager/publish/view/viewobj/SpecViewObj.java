/*
 * Plain spec row for the goods form. It can be built empty, from a SelfGoodsEntity or from a
 * GoodsSpecEntity, with every value kept as a string.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.viewobj;

import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsSpecEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoodsEntity;

/**
 * @class describe 商品规格
 */
public class SpecViewObj {

    public String id;
    public String type;
    public String price;
    public String inventory;
    public String barcode;

    public SpecViewObj() {
    }

    /**
     * Copies only price, inventory and barcode; id and type stay null.
     */
    public SpecViewObj(SelfGoodsEntity selfGoodsEntity) {
        this.price = selfGoodsEntity.getGoodsPrice();
        this.inventory = selfGoodsEntity.getGoodsInventory();
        this.barcode = selfGoodsEntity.getBarcode();
    }

    /**
     * Copies all five fields from the spec entity, with the spec name going into type.
     */
    public SpecViewObj(GoodsSpecEntity goodsSpecEntity) {
        this.id = goodsSpecEntity.getSpecId();
        this.type = goodsSpecEntity.getSpecName();
        this.price = goodsSpecEntity.getSpecPrice();
        this.inventory = goodsSpecEntity.getSpecInventory();
        this.barcode = goodsSpecEntity.getSpecBarcode();
    }
}
