/*
 * Callbacks for the confirm and close buttons of the home page advertisement.
 */
package com.calrezo.sellermodule.finance.interfaces;

/**
 * 描述:首页广告接口
 */
public interface IHomePageAdvertisement {

    void confirm();//点击确定按钮

    void close();//点击关闭按钮
}
