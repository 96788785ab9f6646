/*
 * Read-only result of one image upload: success flag, domain prefix and material id. All three are
 * strings, so success is checked by comparing text.
 */
package com.calrezo.cloudshopmodule.customerservice.model;


/**
 * 上传后的图片.
 */
public class UploadFileSchema {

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
