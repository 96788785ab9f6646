package com.cyvirel.esunny.mbl.ui.callback;

/**
 * 弹窗的回调函数
 *
 */
public interface OnPopupWinDoneClickListener {
    /**
     *
     * @param payload 回调参数
     * @param cmd    操作ID
     */
    public void onClick(Object payload, int cmd);
}
