package com.cyvirel.esunny.mbl.entity;

/*
 * 秒购城市
 */
public class FlashCity {
}
