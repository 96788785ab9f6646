/*
 * Resolves a PageRouterRequest to a registered component and hands it to that sub-router's jumping
 * handler. It first rewrites the alias through the request's interceptor. It then looks in
 * activated routers whose name equals the scheme. If nothing is found there, it falls back to any
 * activated router that holds the alias. Both public entry points converge on a private method
 * that passes either a Context or an Activity along.
 */
package com.cyvirel.baseframework.router.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.cyvirel.baseframework.router.model.PageRouterRequest;

/**
 * 根路由跳转：先在 scheme 对应的子路由中查找组件，找不到再查找所有已登记的子路由；
 * 找到后交给该子路由的 IComponentJumping 处理，找不到返回 false。
 */
public enum RootComponentJumping {

    INSTANCES;

    public boolean onJump(Context context, PageRouterRequest request) {
        // 从 Activity 跳转时走 Activity 分支，requestCode > 0 才能收到结果
        return context instanceof Activity ? onJump(null, (Activity) context, request) : onJump(context, null, request);
    }

    public boolean onJump(Activity activity, PageRouterRequest request) {
        return onJump(null, activity, request);
    }

    /**
     * Exactly one of context and activity is non-null, depending on which public overload was
     * used.
     */
    @SuppressWarnings("unchecked")
    private boolean onJump(Context context, Activity activity, PageRouterRequest request) {
        if (request == null) {
            return false;
        }
        String alias = request.getAlias();
        // The interceptor's result replaces the alias before the empty check, so an interceptor
        // that returns null or "" aborts the jump.
        if (request.getAliasInterceptor() != null) {
            alias = request.getAliasInterceptor().aliasBuild(alias);
        }
        if (TextUtils.isEmpty(alias)) {
            return false;
        }
        ISubRouter<ActivityInfo> target = null;
        ComponentsInfo<ActivityInfo> info = null;
        // There is no break here, so if two activated routers share the scheme name, the later one
        // in the list decides. Its map result is kept even when it is null.
        for (ISubRouter<ActivityInfo> router : RootComponentsCenter.INSTANCES.getSubRouters()) {
            if (router.isActivated() && TextUtils.equals(router.getSubRouterName(), request.getScheme())) {
                info = router.getComponentsInfoMaps().get(alias);
                target = router;
            }
        }
        // Fallback example: with scheme "shop" and alias "Detail" missing from shop, the first
        // activated router in registration order whose map has "Detail" wins.
        if (info == null) {
            for (ISubRouter<ActivityInfo> router : RootComponentsCenter.INSTANCES.getSubRouters()) {
                if (router.isActivated() && router.getComponentsInfoMaps().get(alias) != null) {
                    info = router.getComponentsInfoMaps().get(alias);
                    target = router;
                    break;
                }
            }
        }
        if (info == null) {
            return false;
        }
        // An Activity is preferred, so the handler can start the component from that Activity
        // rather than from a plain Context.
        if (activity != null) {
            return target.getComponentJumping().onComponentHandle(activity, info, request);
        }
        return target.getComponentJumping().onComponentHandle(context, info, request);
    }
}
