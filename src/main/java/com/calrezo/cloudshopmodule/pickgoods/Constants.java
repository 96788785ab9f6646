/*
 * Integer request codes for the pick-goods screens; HasPickGoodsModel tags its request model with
 * WAIT_SALE.
 */
package com.calrezo.cloudshopmodule.pickgoods;

/**
 * 这是常量类型
 */

public class Constants {
    /**
     * 这布定义请求的code码
     */
    public static final int HAS_PICK_GOODS=2000;
    public static final int WAIT_SALE=2001;

    public class Path{

    }
}
