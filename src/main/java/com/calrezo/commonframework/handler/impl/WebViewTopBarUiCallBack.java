/*
 * Applies top bar changes to a ToolBarBaseViewModel by updating its center, right or left child
 * view model. Every method does nothing when the view model is null.
 */
package com.calrezo.commonframework.handler.impl;

import android.view.View;

import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

/**
 * TopBarHandler 通过它修改页面的 native 顶部栏
 */
public class WebViewTopBarUiCallBack {

    private ToolBarBaseViewModel toolBarBaseViewModel;

    public WebViewTopBarUiCallBack(ToolBarBaseViewModel toolBarBaseViewModel) {
        this.toolBarBaseViewModel = toolBarBaseViewModel;
    }

    public void setTitle(String title) {
        // A null title leaves the current title unchanged, while an empty string is applied and
        // blanks it.
        if (toolBarBaseViewModel != null && title != null) {
            toolBarBaseViewModel.getToolBarCenterViewModel().setContent(title);
        }
    }

    /**
     * 右侧按钮文字；为空时隐藏右侧按钮
     */
    public void setRightContent(String content) {
        if (toolBarBaseViewModel != null) {
            // null or "" hides the right button and keeps its old text; a value such as "Save"
            // sets the text and then shows the button.
            boolean visible = content != null && content.length() > 0;
            if (visible) {
                toolBarBaseViewModel.getToolBarRightViewModel().setContent(content);
            }
            toolBarBaseViewModel.getToolBarRightViewModel().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setLeftVisibility(boolean visible) {
        if (toolBarBaseViewModel != null) {
            // GONE removes the button from layout, while VISIBLE shows it.
            toolBarBaseViewModel.getToolBarLeftViewModel().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
