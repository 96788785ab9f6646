/*
 * View contract that NewOrderDetailPresenter drives: it receives the loaded order detail, a WeChat
 * prepay id and XL wallet payment data.
 */
package com.cyvirel.esunny.mbl.order.model;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.handler.order.viewobject.XLPayEntity;
import com.cyvirel.esunny.mbl.order.entity.OrderDetialEntity;

public interface NewOrderDetialView extends BaseCloudCommonView {

	void setOrderDetailEntity(OrderDetialEntity entity);

	void wxPay(String prepayId);

	void XLPay(XLPayEntity payEntity);
}
