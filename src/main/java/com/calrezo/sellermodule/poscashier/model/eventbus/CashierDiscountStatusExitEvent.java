package com.calrezo.sellermodule.poscashier.model.eventbus;

/**
 * 优惠状态界面退出事件
 */

public class CashierDiscountStatusExitEvent {
}
