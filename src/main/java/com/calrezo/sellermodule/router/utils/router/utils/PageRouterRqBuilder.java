/*
 * Creates a new PageRouterRequest.Builder on each call with its scheme preset to
 * Constant.Components.SELLER_SUB_ROUTER_NAME. Callers fill in the remaining request fields.
 */
package com.calrezo.sellermodule.router.utils.router.utils;

import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.calrezo.sellermodule.router.utils.router.Constant.Constant;

/**
 *统一使用此类获取builder用来初始化一个Component路由对象
 *最好不上直接new page路由对象，而是通过此类中获取builder初始化
 *并放到根路由和子模块路由1上 的路由对象
 *
 */
public enum  PageRouterRqBuilder {
	INSTANCE;

	public PageRouterRequest.Builder getBuilder(){
		PageRouterRequest.Builder builder = new PageRouterRequest.Builder();
		builder.scheme(Constant.Components.SELLER_SUB_ROUTER_NAME);
		return builder;
	}
}
