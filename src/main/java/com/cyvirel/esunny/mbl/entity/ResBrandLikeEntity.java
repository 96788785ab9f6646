/*
 * Response carrying the two brand id strings returned when a brand is added.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 品牌加入我的品牌库的返回：brandid、bbrandid
 */
public class ResBrandLikeEntity extends BaseResEntity {

    private static final long serialVersionUID = 1L;

    public String brandid;
    public String bbrandid;
}
