package com.cyvirel.esunny.mbl.entity;

/*
 * 生鲜分类商品的bean
 *
 */
public class FreshClassifyProduct {
}
