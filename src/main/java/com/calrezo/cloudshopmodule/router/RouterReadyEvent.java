package com.calrezo.cloudshopmodule.router;

/**
 * 表示路由表已经准备完毕.
 */
public class RouterReadyEvent {
}
