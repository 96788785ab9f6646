/*
 * Starts the activity recorded in a ComponentsInfo, using an explicit intent built from the stored
 * class name and the request's extras and flags. The Context variant adds FLAG_ACTIVITY_NEW_TASK,
 * which Android requires to start an activity from a context that is not an activity. The Activity
 * variant can start for a result. Both return false and start nothing when the component info or
 * context is null.
 */
package com.calrezo.sellermodule.router.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;

import com.cyvirel.baseframework.router.interfaces.IComponentJumping;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.cyvirel.baseframework.router.model.PageRouterRequest;

/**
 * 用于跳转的类/component的处理类 ComponentHandler
 */
public class ImplComponentJumping implements IComponentJumping {
    @Override
    public boolean onComponentHandle(Context context, ComponentsInfo<ActivityInfo> componentsInfo, PageRouterRequest uriRouterRequestInfo) {
        boolean isJumping = false;
        if (null != componentsInfo && context != null) {

            Intent intent = getIntent(context, componentsInfo, uriRouterRequestInfo);


            // Without a task flag, starting from an application or service context throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            isJumping = true;
        }

        return isJumping;
    }

    @Override
    public boolean onComponentHandle(Activity activity, ComponentsInfo<ActivityInfo> componentsInfo, PageRouterRequest uriRouterRequestInfo) {
        boolean isJumping = false;
        if (null != componentsInfo && activity != null) {

            Intent intent = getIntent(activity, componentsInfo, uriRouterRequestInfo);

            if(null != uriRouterRequestInfo.getParamBundle()){
                intent.putExtras(uriRouterRequestInfo.getParamBundle());
            }

            // Codes of zero or below give a plain start. For example, requestCode 0 calls
            // startActivity, while 5 calls startActivityForResult with 5.
            if(uriRouterRequestInfo.getRequestCode() > 0){
                activity.startActivityForResult(intent,uriRouterRequestInfo.getRequestCode());
            }else{
                activity.startActivity(intent);
            }

            isJumping = true;
        }

        return isJumping;
    }

    @NonNull
    private Intent getIntent(Context context, ComponentsInfo<ActivityInfo> componentsInfo, PageRouterRequest uriRouterRequestInfo) {
        // uriRouterRequestInfo is dereferenced without a check, so callers must pass a non-null
        // request.
        String clazzName = componentsInfo.getComponents().name;
        Intent intent = new Intent();

        if(null != uriRouterRequestInfo.getParamBundle()){
            intent.putExtras(uriRouterRequestInfo.getParamBundle());
        }

        // -1 means no launch flag is set. Any other value is added to the intent's flags.
        if(-1 != uriRouterRequestInfo.getStartModeFlag()){
            intent.addFlags(uriRouterRequestInfo.getStartModeFlag());
        }

        // Pairs the caller's package from the context with the stored activity class name.
        intent.setComponent(new ComponentName(context, clazzName));
        return intent;
    }

}
