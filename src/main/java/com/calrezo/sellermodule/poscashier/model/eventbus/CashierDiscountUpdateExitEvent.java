package com.calrezo.sellermodule.poscashier.model.eventbus;

/**
 * 优惠修改退出的事件
 */

public class CashierDiscountUpdateExitEvent {
}
