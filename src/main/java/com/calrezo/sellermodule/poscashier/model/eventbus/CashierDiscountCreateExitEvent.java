package com.calrezo.sellermodule.poscashier.model.eventbus;

/**
 * 优惠创建退出的事件
 */

public class CashierDiscountCreateExitEvent {
}
