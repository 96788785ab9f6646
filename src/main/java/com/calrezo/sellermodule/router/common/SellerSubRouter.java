/*
 * Holds the seller module's routing state: a name, an activated flag, and a map from route key to
 * ComponentsInfo that callers fill through getComponentsInfoMaps. The no-argument constructor
 * names the router after its own class. Each getComponentJumping call returns a new
 * ImplComponentJumping.
 */
package com.calrezo.sellermodule.router.common;

import com.cyvirel.baseframework.router.interfaces.IComponentJumping;
import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.calrezo.sellermodule.router.impl.ImplComponentJumping;

import java.util.HashMap;
import java.util.Map;

/**
 * Seller 模块路由类，实现 ISubRouter，使用Seller的路由便要通过这个类实现
 */
public class SellerSubRouter implements ISubRouter {

	private String subRouterName;
	/**
	 * The map itself is returned by its getter without copying, so callers' writes land here. It
	 * is a plain HashMap.
	 */
	private Map<String, ComponentsInfo> componentsInfoMap = new HashMap<>();

	private boolean isActivated;

	public SellerSubRouter() {
		subRouterName = this.getClass().getName();
	}

	public SellerSubRouter(String subRouterName) {
		this.subRouterName = subRouterName;
	}

	@Override
	public void setSubRouterName(String subRouterName) {
		this.subRouterName = subRouterName;
	}

	@Override
	public String getSubRouterName() {
		return subRouterName;
	}

	@Override
	public boolean isActivated() {
		return isActivated;
	}

	@Override
	public void setActivated(boolean activated) {
		isActivated = activated;
	}

	@Override
	public Map<String, ComponentsInfo> getComponentsInfoMaps() {
		return componentsInfoMap;
	}

	@Override
	public IComponentJumping getComponentJumping() {
		return new ImplComponentJumping();
	}

}
