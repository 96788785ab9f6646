/*
 * Set via INetWorkAPI.setUrlBuilder. UploadManager calls getTargetHost with
 * ApiConstants.HOST_UPLOAD_KEY to get its default upload address.
 */
package com.cyvirel.baseframework.network.api.interfaces.builder;

import com.cyvirel.baseframework.network.api.constant.Constant;

/**
 * 根据接口路径以及请求类型生成完整的请求url
 */
public interface IUrlBuilder {

    String getUrl(String path, Constant.REQUEST_TYPE requestType);

    String getTargetHost(String hostKey);

    String getTargetHost(String hostKey, int part);
}
