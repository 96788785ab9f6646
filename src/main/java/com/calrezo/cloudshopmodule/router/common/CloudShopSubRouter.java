/*
 * In-memory ISubRouter that holds a name, an activated flag and a mutable alias-to-ComponentsInfo
 * map, which callers fill through getComponentsInfoMaps.
 */
package com.calrezo.cloudshopmodule.router.common;

import com.cyvirel.baseframework.router.interfaces.IComponentJumping;
import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.calrezo.cloudshopmodule.router.impl.ImplComponentJumping;

import java.util.HashMap;
import java.util.Map;

public class CloudShopSubRouter implements ISubRouter {
    private String subRouterName;
    /**
     * False until setActivated is called.
     */
    private boolean isActivated;
    private Map<String, ComponentsInfo> componentsInfoMap = new HashMap<>();


    public CloudShopSubRouter() {
        // The default name is this class's fully qualified name.
        subRouterName = getClass().getName();
    }

    public CloudShopSubRouter(String subRouterName) {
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
    public void setActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    /**
     * Returns the live map rather than a copy, so entries callers put through it land in this
     * router.
     */
    @Override
    public Map<String, ComponentsInfo> getComponentsInfoMaps() {
        return componentsInfoMap;
    }

    @Override
    public IComponentJumping getComponentJumping() {
        // Each call creates a new ImplComponentJumping.
        return new ImplComponentJumping();
    }

}
