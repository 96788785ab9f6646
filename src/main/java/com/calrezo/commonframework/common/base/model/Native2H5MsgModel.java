package com.calrezo.commonframework.common.base.model;

/**
 * 原生通知H5刷新的消息（EventBus 事件）
 */
public class Native2H5MsgModel {
}
