/*
 * Describes one goods operation: a type code and an originating context, both fixed at
 * construction, plus an optional goods id, an isEAGoods flag and an untyped extra object that are
 * set afterwards.
 */
package com.calrezo.sellermodule.goodsmanager.observable;

/**
 * 商品操作命令：操作类型（见 IGoodsOptType）、发起操作的页面（view、Context 或 Activity）及被操作的商品
 */
public class GoodsOptCommand {

    private int type;
    /**
     * Typed as Object so any kind of caller fits; consumers must cast it to the type they expect.
     */
    private Object context;
    private String goodsId;
    private boolean isEAGoods;
    private Object extraObject;

    public GoodsOptCommand(int type, Object context) {
        this.type = type;
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public Object getContext() {
        return context;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 是否星联(分销)商品
     */
    public boolean isEAGoods() {
        return isEAGoods;
    }

    public void setEAGoods(boolean EAGoods) {
        isEAGoods = EAGoods;
    }

    public Object getExtraObject() {
        return extraObject;
    }

    public void setExtraObject(Object extraObject) {
        this.extraObject = extraObject;
    }
}
