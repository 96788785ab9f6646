/*
 * Enum singleton that holds one ISubRouter for ActivityInfo components.
 */
package com.calrezo.cloudshopmodule.router.utils;

import android.content.pm.ActivityInfo;

import com.cyvirel.baseframework.router.interfaces.ISubRouter;

public enum ComponentsSellerManageCenter {
    INSTANCE;

    /**
     * Stays null until setSubRouter is called, and getSubRouter returns it unchecked.
     */
    private ISubRouter<ActivityInfo> subRouter = null;

    public ISubRouter<ActivityInfo> getSubRouter() {
        return subRouter;
    }

    public void setSubRouter(ISubRouter<ActivityInfo> subRouter) {
        this.subRouter = subRouter;
    }
}
