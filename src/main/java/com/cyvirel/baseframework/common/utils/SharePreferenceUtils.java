package com.cyvirel.baseframework.common.utils;

/**
 * SharedPreferences 工具：与 seller2 的 SharePreferenceUtils 共用同一实现与同一文件
 */
public class SharePreferenceUtils extends com.calrezo.seller2.common.utils.SharePreferenceUtils {
}
