/*
 * Unchecked error for a missing response or missing content, carrying a code along with the
 * message.
 */
package com.ea.net.exception;

/**
 * 返回为空
 */
public class EmptyException extends RuntimeException {

    private final int code;

    public EmptyException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
