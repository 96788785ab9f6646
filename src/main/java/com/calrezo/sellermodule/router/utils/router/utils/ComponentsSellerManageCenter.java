/*
 * Enum singleton holding one seller sub-router reference. getSubRouter returns null until
 * setSubRouter stores one, and the reference is returned directly.
 */
package com.calrezo.sellermodule.router.utils.router.utils;

import android.content.pm.ActivityInfo;

import com.cyvirel.baseframework.router.interfaces.ISubRouter;

/**
 * Seller模块事件路由
 */
public enum ComponentsSellerManageCenter {

	INSTANCE;

	//定义路由
	private ISubRouter<ActivityInfo> subRouter = null;

	public ISubRouter<ActivityInfo> getSubRouter() {
		return subRouter;
	}

	public void setSubRouter(ISubRouter<ActivityInfo> subRouter) {
		this.subRouter = subRouter;
	}
}
