/*
 * Copies the four values the QR sharing screen uses (name, logo, picture code and shop id) from a
 * ShopManagerDataEntity.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj;

import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;

import java.io.Serializable;

/**
 * 分享二维码界面View层实体类
 */

public class ShopQRViewObject implements Serializable {

    public ShopQRViewObject(ShopManagerDataEntity entity) {
        // With a null entity the object is still built, and all four fields stay null.
        if (entity != null) {
            this.shopName = entity.getShopName();
            this.shopLogo = entity.getShopLogo();
            this.shopPicCode = entity.getShopPicCode();
            this.shopId = entity.getShopId();
        }
    }

    /**
     * 店铺名字
     */
    public String shopName;

    public String shopLogo;

    public String shopPicCode;

    public String shopId;
}
