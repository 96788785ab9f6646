/*
 * Process-wide cache of the home tab's TabShopEntity, kept in memory and mirrored to a file under
 * KEY through FileUtils. The instance is created lazily with double-checked locking on the
 * volatile field. Reads prefer the in-memory entity and fall back to the file only when a context
 * is given.
 */
package com.calrezo.sellermodule.common.data;

import android.content.Context;

import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.sellermodule.common.utils.FileUtils;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;

/**
 * 首页数据缓存管理类
 */

public class ShopIndexData {
    private static volatile ShopIndexData shop;
    private final String KEY = "tab_shop_entity_key";
    private TabShopEntity shopEntity;

    private ShopIndexData() {
    }

    public static ShopIndexData getInstance() {
        if (shop == null) {
            synchronized (ShopIndexData.class) {
                if (shop == null) {

                    shop = new ShopIndexData();
                }
            }
        }
        return shop;
    }

    public void setShopEntity(Context context, TabShopEntity shopEntity) {
        this.shopEntity = shopEntity;
        if (context != null) {
            FileUtils.saveObject(context, KEY, shopEntity);
        }
    }

    /**
     * A file hit is returned but not kept in shopEntity, so each call while the field is null
     * reads the file again; with no context it returns null.
     */
    public TabShopEntity getShopEntity(Context context) {
        if (shopEntity == null) {
            if (context != null) {
                return (TabShopEntity) FileUtils.getObject(context, KEY);
            }
        }
        return shopEntity;
    }

    public ShareInfo getShareInfo(Context context) {
        if (shopEntity != null) {
            return shopEntity.getShareInfo();
        } else if (context != null) {
            TabShopEntity shopEntity = (TabShopEntity) FileUtils.getObject(context, KEY);
            if (shopEntity != null) {
                return shopEntity.getShareInfo();
            }
        }
        return null;
    }
}
