/*
 * Fragment setup contract: bind views from the root view, then attach listeners.
 */
package com.cyvirel.baseframework.common.base.interfaces;

import android.view.View;

/**
 * Fragment 的控件流程：初始化控件、添加事件
 */
public interface IFragmentWidgetFlows {

    void initView(View view);

    void addEvents();
}
