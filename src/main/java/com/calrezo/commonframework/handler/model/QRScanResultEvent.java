package com.calrezo.commonframework.handler.model;

/**
 * 扫码结果（EventBus 事件）。扫码页面以 "scan_for_h5" 打开时，扫到的内容以此事件发出，由 QRScannerHandler 回调给 H5。
 */
public class QRScanResultEvent {

    private String result;

    public QRScanResultEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
