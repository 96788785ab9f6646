package com.calrezo.commonframework.common;

/**
 * 店铺认证信息变化后发出（EventBus），用于刷新商家名和角标
 */
public class RefreshMeIdentifyEntity {
}
