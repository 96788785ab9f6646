/*
 * A module router registered by name. Routing uses only activated routers, looks aliases up in the
 * components map and delegates to the router's jumping handler.
 */
package com.cyvirel.baseframework.router.interfaces;

import com.cyvirel.baseframework.router.model.ComponentsInfo;

import java.util.Map;

/**
 * 子模块路由：按名称（scheme）注册到根路由，持有本模块的组件表
 */
public interface ISubRouter<T> {

    void setSubRouterName(String subRouterName);

    String getSubRouterName();

    boolean isActivated();

    void setActivated(boolean activated);

    Map<String, ComponentsInfo> getComponentsInfoMaps();

    IComponentJumping getComponentJumping();
}
