/*
 * Keeps the shop record as a JSON string in SharedPreferences under one key. setShopInfoData
 * writes the raw string, and getShopInfo parses it back.
 */
package com.calrezo.commonframework.common.base.shop;

import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;

/**
 * 店铺信息的本地存取（SharedPreferences 中的 json）
 */
public class ShopInfoUtils {

    private static final String SHOP_INFO_KEY = "shop_info_data";

    /**
     * 读取本地店铺信息，没有时返回空对象
     */
    public static ShopInfo getShopInfo(Context context) {
        String json = SharePreferenceUtils.getString(context, SHOP_INFO_KEY);
        ShopInfo shopInfo = null;
        if (!TextUtils.isEmpty(json)) {
            shopInfo = JsonUtils.parseJson(json, ShopInfo.class);
        }
        // Never returns null: missing or empty json, or a null parse result, yields a fresh
        // ShopInfo with unset fields.
        return shopInfo != null ? shopInfo : new ShopInfo();
    }

    /**
     * 保存店铺信息 json
     */
    public static void setShopInfoData(Context context, String json) {
        // Stored as given, without parsing; getShopInfo does the parsing when reading.
        SharePreferenceUtils.setValue(context, SHOP_INFO_KEY, json);
    }
}
