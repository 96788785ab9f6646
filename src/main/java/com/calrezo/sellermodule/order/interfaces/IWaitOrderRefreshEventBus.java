package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明:刷新事件
 */
public class IWaitOrderRefreshEventBus {
}
