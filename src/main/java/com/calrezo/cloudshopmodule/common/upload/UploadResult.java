/*
 * Holds the result of one upload as three Strings with getters only. isSuccess is text, so a
 * caller compares it as a String, not as a boolean.
 */
package com.calrezo.cloudshopmodule.common.upload;


/**
 * 上传后的图片, isSuccess "0" 为成功.
 */
public class UploadResult {

    private String isSuccess;
    private String prefixDomain;
    private String materialId;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getPrefixDomain() {
        return prefixDomain;
    }

    public String getMaterialId() {
        return materialId;
    }
}
