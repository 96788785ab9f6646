/*
 * Handles a dropdown item click, receiving the target parameter, the isToHome flag string, and
 * that item's count model.
 */
package com.calrezo.sellermodule.order.interfaces;

import com.calrezo.sellermodule.order.model.OrderCountInfoModel;

/**
 * 类说明: 下拉列表点击事件
 */
public interface IPopupItemClick {
    void itemClick(String targetparam, String isToHome, OrderCountInfoModel orderCountInfoModel);
}
