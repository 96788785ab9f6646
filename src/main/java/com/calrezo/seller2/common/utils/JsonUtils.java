package com.calrezo.seller2.common.utils;

/**
 * Gson 解析（沿用框架的 JsonUtils：parseJson、parseJsonList）
 */
public class JsonUtils extends com.cyvirel.baseframework.common.utils.JsonUtils {
}
