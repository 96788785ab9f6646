package com.cyvirel.esunny.mbl.http.exception;

/**
 * Description: 没有连接异常
 * <p>
 */
public class NoConnectionException extends RuntimeException {
}
