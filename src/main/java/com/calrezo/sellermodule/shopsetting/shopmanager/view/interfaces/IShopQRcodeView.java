/*
 * View contract for the shop QR code screen: it takes shop details and a QR code URL, draws a logo
 * bitmap, and returns its QR code bitmap on request.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import android.graphics.Bitmap;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;

public interface IShopQRcodeView extends ISellerCommonView{
    void setShopId(String shopId);

    void setShopName(String shopName);

    void setShopLogo(String shopLogo);

    void setShopQRcode(String QRcodeUrl);

    void drawShopLogo(Bitmap bitmap);

    Bitmap getQRCodeBitmap();

}
