/*
 * Starts the component that a route lookup found. RootComponentJumping calls the Activity overload
 * when it has an Activity and the Context overload otherwise, then returns the boolean result.
 */
package com.cyvirel.baseframework.router.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.cyvirel.baseframework.router.model.PageRouterRequest;

/**
 * 组件跳转处理
 */
public interface IComponentJumping {

    boolean onComponentHandle(Context context, ComponentsInfo<ActivityInfo> componentsInfo, PageRouterRequest request);

    boolean onComponentHandle(Activity activity, ComponentsInfo<ActivityInfo> componentsInfo, PageRouterRequest request);
}
