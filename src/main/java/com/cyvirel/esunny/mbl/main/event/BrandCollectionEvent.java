package com.cyvirel.esunny.mbl.main.event;

/**
 * 该类说明：品牌收藏页面变化通知
 */
public class BrandCollectionEvent {

}
