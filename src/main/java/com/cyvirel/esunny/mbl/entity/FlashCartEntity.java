package com.cyvirel.esunny.mbl.entity;

/*
 * 秒购购物车实体
 *
 */
public class FlashCartEntity {
}
