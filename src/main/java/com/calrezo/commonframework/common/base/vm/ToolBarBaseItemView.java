/*
 * Base for a toolbar item that keeps its slot. Each update call refreshes the data binding and
 * then forwards the change, with the slot, to an optional IToolbarItemUpdate listener.
 */
package com.calrezo.commonframework.common.base.vm;

import android.databinding.BaseObservable;

import com.calrezo.commonframework.common.base.vm.interfaces.IToolbarItemUpdate;

/**
 * toolbar 单项的基类：记住自己的位置，内容变化时通知界面和回调
 */
public abstract class ToolBarBaseItemView extends BaseObservable {

    protected TooBarItemType itemType;
    /**
     * Holds at most one listener; a later setToolbarItemUpdate replaces the earlier one.
     */
    private IToolbarItemUpdate toolbarItemUpdate;

    public ToolBarBaseItemView(TooBarItemType itemType) {
        this.itemType = itemType;
    }

    public TooBarItemType getItemType() {
        return itemType;
    }

    public void setToolbarItemUpdate(IToolbarItemUpdate toolbarItemUpdate) {
        this.toolbarItemUpdate = toolbarItemUpdate;
    }

    /**
     * 通知绑定的界面刷新，并回调 IToolbarItemUpdate
     */
    protected void update() {
        // notifyChange refreshes every bound property, because subclasses don't say which field
        // changed.
        notifyChange();
        if (toolbarItemUpdate != null) {
            toolbarItemUpdate.onUpdate(itemType, this);
        }
    }
}
