/*
 * Result for one uploaded image. It has getters only and no setters or constructor arguments, so
 * the fields can be filled only by reflection-based code. isSuccess is a string and must be
 * compared as text.
 */
package com.calrezo.sellermodule.common.upload;

/**
 * 上传图片后uploadResultList中每张图片的结果
 */
public class UploadResult {

    private String isSuccess; //"0" 上传成功
    private String prefixDomain; //图片域名
    private String materialId; //图片路径
    private String fullFilePath; //完整地址
    private String origialFileName; //上传时的文件名

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getPrefixDomain() {
        return prefixDomain;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getFullFilePath() {
        return fullFilePath;
    }

    public String getOrigialFileName() {
        return origialFileName;
    }
}
