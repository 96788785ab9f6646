/*
 * Holds one boolean flag, with a plain getter and setter, telling whether a message is shown.
 */
package com.calrezo.sellermodule.main.model.entity;

public class GuideEntity {
    private boolean isShowMsg;


    public boolean isShowMsg() {
        return isShowMsg;
    }

    public void setShowMsg(boolean showMsg) {
        isShowMsg = showMsg;
    }
}
