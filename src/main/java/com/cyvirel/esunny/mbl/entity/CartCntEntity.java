/*
 * Response carrying a cart count, held as a string in the nested data object.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 购物车实体
 *
 */
public class CartCntEntity extends BaseResEntity {

    private static final long serialVersionUID = 7535053746751456017L;

    public cartCount data;

    public class cartCount {
        public String count;
    }

}
