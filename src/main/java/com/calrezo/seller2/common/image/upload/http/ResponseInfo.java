/*
 * Upload status made of an HTTP-style code and an optional error text, classified by three checks.
 */
package com.calrezo.seller2.common.image.upload.http;

/**
 * 上传结果的状态：statusCode 200 为成功，-1 为网络中断，5xx 为服务器错误
 */
public class ResponseInfo {

    public static final int NETWORK_ERROR = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    public boolean isNetworkBroken() {
        return statusCode == NETWORK_ERROR;
    }

    public boolean isServerError() {
        // A 200 that carries an error counts as a server error; for example, (200, "bad json") is
        // neither OK nor network broken.
        return statusCode >= 500 && statusCode < 600 || statusCode == 200 && error != null;
    }
}
