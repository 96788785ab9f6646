/*
 * Immutable message carrying one code string, set in the constructor and read back through
 * getCode.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj;

/**
 * 模板启用成功的事件，code 为新模板编码
 */
public class SampleTemplateEventBus {

    private String code;

    public SampleTemplateEventBus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
