/*
 * Holds interceptor instances whose classes are exempt for one request. The setter maps null to an
 * empty array, so isPass can loop without a null check.
 */
package com.cyvirel.baseframework.network.api.model.action;

import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;

/**
 * 本次请求需要跳过的拦截器（按拦截器的类判断）
 */
public class InterceptAction {

    private RequestInterceptor[] passInterceptors = new RequestInterceptor[0];

    public RequestInterceptor[] getPassInterceptors() {
        return passInterceptors;
    }

    public void setPassInterceptors(RequestInterceptor[] passInterceptors) {
        this.passInterceptors = passInterceptors == null ? new RequestInterceptor[0] : passInterceptors;
    }

    /**
     * Matches by exact runtime class, not by instance or inheritance: a pass entry of type A
     * exempts every A but not a subclass of A. Null entries are skipped, and the argument itself
     * must be non-null.
     */
    public boolean isPass(RequestInterceptor interceptor) {
        for (RequestInterceptor pass : passInterceptors) {
            if (pass != null && pass.getClass() == interceptor.getClass()) {
                return true;
            }
        }
        return false;
    }
}
