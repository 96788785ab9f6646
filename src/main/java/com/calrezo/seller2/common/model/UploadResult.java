/*
 * Serializable bean for an upload result: a material id and the file's url, both held as strings.
 */
package com.calrezo.seller2.common.model;

import java.io.Serializable;

/**
 * 上传结果
 */
public class UploadResult implements Serializable {

    private String materialId;
    private String url;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
