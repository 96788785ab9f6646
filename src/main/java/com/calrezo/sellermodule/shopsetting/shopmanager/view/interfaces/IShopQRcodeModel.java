package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface IShopQRcodeModel extends MvpView {
    /**
     * Receives the shop logo as raw bytes rather than a bitmap.
     */
    void getShopLogo(byte[] bytes);



}
