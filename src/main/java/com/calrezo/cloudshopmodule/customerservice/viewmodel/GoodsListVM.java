/*
 * One returnable item. Ids, name, spec text, count, money and image URL are read-only strings, and
 * selector is the only field that can change.
 */
package com.calrezo.cloudshopmodule.customerservice.viewmodel;


/**
 * 可退的一条商品.
 */
public class GoodsListVM {

    private String goodsId;
    private String goodsSpecId;
    private String name;
    private String specifications;
    private String number;
    private String money;
    private String imageUrl;
    /**
     * False until setSelector changes it.
     */
    private boolean selector;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public String getName() {
        return name;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
