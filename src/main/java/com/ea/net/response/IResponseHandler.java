/*
 * Declares one check that decides whether a raw IResponse counts as successful.
 */
package com.ea.net.response;

/**
 * 判断返回是否成功
 */
public interface IResponseHandler {

    boolean responseSuccess(IResponse iResponse);
}
