/*
 * A PopupWindow subclass that only forwards its content view, width and height to the platform
 * constructor and adds no behaviour.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 列表筛选等下拉弹窗
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
