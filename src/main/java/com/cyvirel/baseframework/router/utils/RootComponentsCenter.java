/*
 * Keeps the process-wide list of sub-routers. Registering replaces any entry that is the same
 * object or carries the same non-null name, and readers get a snapshot copy.
 */
package com.cyvirel.baseframework.router.utils;

import android.content.pm.ActivityInfo;

import com.cyvirel.baseframework.router.interfaces.ISubRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 根路由：登记各模块的子路由
 */
public enum RootComponentsCenter {

    INSTANCES;

    /**
     * Copy-on-write lets onRegister remove entries while it iterates, and lets readers iterate
     * without locking.
     */
    private final List<ISubRouter<ActivityInfo>> subRouters = new CopyOnWriteArrayList<>();

    /**
     * 同名子路由再次登记时替换旧的
     */
    public void onRegister(ISubRouter<ActivityInfo> subRouter) {
        if (subRouter == null) {
            return;
        }
        // The iterator walks a snapshot, so removing during the loop is allowed, and every
        // matching older entry is dropped.
        for (ISubRouter<ActivityInfo> router : subRouters) {
            if (router == subRouter || (router.getSubRouterName() != null
                    && router.getSubRouterName().equals(subRouter.getSubRouterName()))) {
                subRouters.remove(router);
            }
        }
        subRouters.add(subRouter);
    }

    /**
     * Returns a fresh list, so a caller cannot add or remove registrations through it.
     */
    public List<ISubRouter<ActivityInfo>> getSubRouters() {
        return new ArrayList<>(subRouters);
    }
}
