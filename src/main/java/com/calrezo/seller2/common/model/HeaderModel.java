package com.calrezo.seller2.common.model;

/**
 * 响应头：state 为 0 表示成功，msg 为提示信息（沿用框架的 HeaderModel）
 */
public class HeaderModel extends com.cyvirel.baseframework.network.api.model.HeaderModel {
}
