/*
 * Unchecked error wrapping a failed response. The constructor reads the message from that
 * response, so the response must not be null.
 */
package com.ea.net.exception;

import com.ea.net.response.IResponse;

/**
 * 服务器返回失败（isSuccess() 为 false）
 */
public class ServerException extends RuntimeException {

    private final IResponse<?> response;

    public ServerException(IResponse<?> response) {
        super(response.getMessage());
        this.response = response;
    }

    public IResponse<?> getResponse() {
        return response;
    }
}
