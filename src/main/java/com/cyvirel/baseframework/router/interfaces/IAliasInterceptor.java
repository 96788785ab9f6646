/*
 * Maps a request alias to the alias that the root router actually looks up.
 */
package com.cyvirel.baseframework.router.interfaces;

/**
 * 路由别名拦截器：跳转前把别名换成真正的目标别名
 */
public interface IAliasInterceptor {

    String aliasBuild(String alias);

    /**
     * 拦截器的唯一标识
     */
    String uniqueKey();
}
