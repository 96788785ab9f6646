/*
 * Callback through which a model hands back the loaded shop logo as raw bytes.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;


public interface IShopQRcodeModel {
    void onShopLogoLoaded(byte[] bytes);



}
