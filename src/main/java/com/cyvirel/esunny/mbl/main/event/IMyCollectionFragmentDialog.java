package com.cyvirel.esunny.mbl.main.event;

import android.view.View;

/**
 * 该类说明：控制点击dialog进行相关逻辑处理
 */
public interface IMyCollectionFragmentDialog {
    /**
     * 我的收藏确定按钮点击事件
     */
    void confimClick(View v);


    /**
     * 我的收藏页面的取消按钮点击事件
     */
    void cancelClick(View v);


}
