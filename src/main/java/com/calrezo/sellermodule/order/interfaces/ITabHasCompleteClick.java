/*
 * Callback contract receiving the index of a clicked tab, used to refresh completed orders.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明:tab 点击刷新
 */

public interface ITabHasCompleteClick {
    void clickHasComplete(int  index);
}
