package com.cyvirel.baseframework.common.event;

/**
 * 退出事件（EventBus）：收到的页面关闭自己
 */
public class ExitEvent {
}
