package com.calrezo.seller2.common.utils;

/**
 * 坐标转换（沿用框架的 JZLocationConverter：bd09ToWgs84、LatLng）
 */
public class JZLocationConverter extends com.cyvirel.baseframework.common.utils.location.JZLocationConverter {
}
