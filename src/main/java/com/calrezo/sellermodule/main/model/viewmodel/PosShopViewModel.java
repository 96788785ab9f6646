/*
 * Plain holder of one shop's POS binding state, the flag for showing that binding info, and the
 * device code; its accessors do no checks.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

public class PosShopViewModel {

    //POS绑定情况
    private boolean isBindingPos;
    //是否显示绑定POS信息
    private boolean isShowBindingPosInfo;
    //设备编码
    private String posCode;

    /**
     * Both flags stay false and posCode stays null until their setters run.
     */
    public boolean isBindingPos() {
        return isBindingPos;
    }

    public void setBindingPos(boolean bindingPos) {
        isBindingPos = bindingPos;
    }

    public boolean isShowBindingPosInfo() {
        return isShowBindingPosInfo;
    }

    public void setShowBindingPosInfo(boolean showBindingPosInfo) {
        isShowBindingPosInfo = showBindingPosInfo;
    }

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }
}
