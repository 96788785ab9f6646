/*
 * Callback an item invokes from update, passing its slot and itself, so one listener can serve all
 * three toolbar slots.
 */
package com.calrezo.commonframework.common.base.vm.interfaces;

import com.calrezo.commonframework.common.base.vm.TooBarItemType;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseItemView;

/**
 * toolbar 单项内容变化时的回调
 */
public interface IToolbarItemUpdate {

    void onUpdate(TooBarItemType currentItemType, ToolBarBaseItemView toolBarViewModel);
}
