/*
 * Callback run when the debug overlay button is tapped.
 */
package com.cyvirel.baseframework.common.console.xuanfu.interfaces;

/**
 * 点击调试悬浮窗
 */
public interface IOnClickXuanFu {
    void onClick();
}
