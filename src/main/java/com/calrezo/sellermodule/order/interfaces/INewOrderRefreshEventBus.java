package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明:订单刷新
 */
public class INewOrderRefreshEventBus {
}
