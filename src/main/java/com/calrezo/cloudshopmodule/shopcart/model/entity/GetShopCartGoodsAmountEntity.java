/*
 * Wraps a single Cart reference behind accessors named getCart and setCart rather than after the
 * m-prefixed field, and does not implement Serializable.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;

public class GetShopCartGoodsAmountEntity {

    private Cart mCart;

    public Cart getCart() {
        return mCart;
    }

    public void setCart(Cart cart) {
        mCart = cart;
    }

    @Override
    public String toString() {
        return "GetShopCartGoodsAmountEntity{" +
                "mCart=" + mCart +
                '}';
    }
}
