/*
 * Process-wide cache of the shop management view object, held in memory and saved to a file under
 * KEY through FileUtils. The single instance is built lazily with double-checked locking on the
 * volatile field.
 */
package com.calrezo.sellermodule.common.data;

import android.content.Context;

import com.calrezo.sellermodule.common.utils.FileUtils;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;

/**
 * 我的店铺管理类
 */

public class ShopManagerData {
    private static volatile ShopManagerData shopManagerData;
    private final String KEY = "tab_shop_manager_key";
    private ShopManagerViewObject shopManagerViewObject;

    private ShopManagerData() {
    }

    public static ShopManagerData getInstance() {
        if (shopManagerData == null) {
            synchronized (ShopManagerData.class) {
                if (shopManagerData == null) {

                    shopManagerData = new ShopManagerData();
                }
            }
        }
        return shopManagerData;
    }

    /**
     * A null context updates memory only, so the saved copy keeps its earlier value.
     */
    public void setShopManagerData(Context context, ShopManagerViewObject shopManagerViewObject) {
        this.shopManagerViewObject = shopManagerViewObject;
        if (context != null) {
            FileUtils.saveObject(context, KEY, shopManagerViewObject);
        }
    }

    /**
     * Falls back to the saved file while the field is null, without storing the result back in the
     * field.
     */
    public ShopManagerViewObject getShopEntity(Context context) {
        if (shopManagerViewObject == null) {
            if (context != null) {
                return (ShopManagerViewObject) FileUtils.getObject(context, KEY);
            }
        }
        return shopManagerViewObject;
    }
}
