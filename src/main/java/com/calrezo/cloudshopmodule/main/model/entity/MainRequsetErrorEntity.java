package com.calrezo.cloudshopmodule.main.model.entity;

/**
 * A new instance is posted on each failure, and subscribers match on its type alone.
 */
public class MainRequsetErrorEntity {
    // 主页数据请求失败时通过 EventBus 发送的事件， 无参数
}
