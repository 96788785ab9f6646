/*
 * Callbacks for the left and right toolbar buttons, bound through DataBinding.
 */
package com.cyvirel.esunny.mbl.common.base.vm;

/**提供可实现的通用事件处理接口暴露给DataBinding框架
 */
public interface  NormalToolBarEventHandler {
    void onToolbarLeftClick();

    void onToolbarRightClick();
}
