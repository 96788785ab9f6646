/*
 * Groups the left, center and right toolbar items for binding. It creates an empty item for any
 * slot passed as null and wires one shared change listener into all three. The fields are not
 * reassigned after construction, so each getter keeps returning the same non-null item.
 */
package com.calrezo.commonframework.common.base.vm;

import android.databinding.BaseObservable;

import com.calrezo.commonframework.common.base.vm.interfaces.IToolbarItemUpdate;

/**
 * 默认 toolbar 的数据：左、中、右三项
 */
public class ToolBarBaseViewModel extends BaseObservable {

    private ToolBarViewModel toolBarLeftViewModel;
    private ToolBarViewModel toolBarCenterViewModel;
    private ToolBarViewModel toolBarRightViewModel;

    /**
     * @param toolbarItemUpdate 三项共用的内容变化回调，可为 null
     */
    public ToolBarBaseViewModel(ToolBarViewModel left, ToolBarViewModel center, ToolBarViewModel right, IToolbarItemUpdate toolbarItemUpdate) {
        // A supplied item keeps its own slot type; nothing checks that the item passed as left was
        // built with LEFT.
        this.toolBarLeftViewModel = left != null ? left : new ToolBarViewModel(TooBarItemType.LEFT);
        this.toolBarCenterViewModel = center != null ? center : new ToolBarViewModel(TooBarItemType.CENTER);
        this.toolBarRightViewModel = right != null ? right : new ToolBarViewModel(TooBarItemType.RIGHT);
        // A null listener leaves any listener already set on supplied items in place, while a
        // non-null one replaces it on all three.
        if (toolbarItemUpdate != null) {
            toolBarLeftViewModel.setToolbarItemUpdate(toolbarItemUpdate);
            toolBarCenterViewModel.setToolbarItemUpdate(toolbarItemUpdate);
            toolBarRightViewModel.setToolbarItemUpdate(toolbarItemUpdate);
        }
    }

    public ToolBarViewModel getToolBarLeftViewModel() {
        return toolBarLeftViewModel;
    }

    public ToolBarViewModel getToolBarCenterViewModel() {
        return toolBarCenterViewModel;
    }

    public ToolBarViewModel getToolBarRightViewModel() {
        return toolBarRightViewModel;
    }
}
