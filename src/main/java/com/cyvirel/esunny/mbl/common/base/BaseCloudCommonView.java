/*
 * Extends the common MVP view contract with error-page calls and a call that restores normal
 * content; BaseCloudCommonPresenter reaches its screen only through this interface.
 */
package com.cyvirel.esunny.mbl.common.base;

import com.cyvirel.baseframework.mvp.interfaces.MvpCommonView;
import com.cyvirel.esunny.mbl.common.emptypage.EmptyPageType;
import com.cyvirel.esunny.mbl.common.emptypage.OnEmptyPageClick;

public interface BaseCloudCommonView extends MvpCommonView {
    /**
     * 显示错误页面(无网络，无数据情况下)
     */
    void showErrorPage(EmptyPageType emptyPageType);

    /**
     * 显示错误页面(无网络，无数据情况下)
     * onEmptyPageClick 空页面按钮点击事件
     */
    void showErrorPage(EmptyPageType emptyPageType, OnEmptyPageClick onEmptyPageClick);

    void showNormalView();
}
