package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明: 已完成订单刷新
 */
public class IHasOrderRefreshEventBus {
}
