/*
 * Launches the activity named by a router's ActivityInfo entry. Both onComponentHandle overloads
 * return false when no component info is given. Otherwise they build the Intent through getIntent,
 * which sets the target class, copies the request's parameter bundle and adds any start-mode flag.
 * The Context overload always starts a new task, while the Activity overload can start the
 * activity for a result.
 */
package com.calrezo.cloudshopmodule.router.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;

import com.cyvirel.baseframework.router.interfaces.IComponentJumping;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.cyvirel.baseframework.router.model.PageRouterRequest;

public class ImplComponentJumping implements IComponentJumping {
    /**
     * Used when only a Context is available, so there is no result callback.
     */
    @Override
    public boolean onComponentHandle(Context context, ComponentsInfo<ActivityInfo> componentsInfo, PageRouterRequest uriRouterRequestInfo) {
        if (componentsInfo == null) return false;
        Intent intent = getIntent(context, componentsInfo, uriRouterRequestInfo);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean onComponentHandle(Activity activity, ComponentsInfo<ActivityInfo> componentsInfo, PageRouterRequest uriRouterRequestInfo) {
        if (componentsInfo == null) return false;
        Intent intent = getIntent(activity, componentsInfo, uriRouterRequestInfo);
        if (uriRouterRequestInfo.getParamBundle() != null) {
            intent.putExtras(uriRouterRequestInfo.getParamBundle());
        }
        // A request code of 1 or more starts the activity for a result; 0 or a negative code
        // starts it plainly.
        if (uriRouterRequestInfo.getRequestCode() > 0) {
            activity.startActivityForResult(intent, uriRouterRequestInfo.getRequestCode());
        } else {
            activity.startActivity(intent);
        }
        return true;
    }

    @NonNull
    private Intent getIntent(Context context,ComponentsInfo<ActivityInfo> componentsInfo, PageRouterRequest uriRouterRequestInfo) {
        // ActivityInfo.name holds the fully qualified class name of the target activity.
        String clazzName = componentsInfo.getComponents().name;
        Intent intent = new Intent();
        if (uriRouterRequestInfo.getParamBundle() != null) {
            intent.putExtras((uriRouterRequestInfo.getParamBundle()));
        }
        // A value of -1 means no start-mode flag was requested, so nothing is added.
        if (-1 != uriRouterRequestInfo.getStartModeFlag()) {
            intent.addFlags(uriRouterRequestInfo.getStartModeFlag());
        }
        // Pairs the context's package with the class name, so the target must live in this app's
        // package.
        ComponentName component = new ComponentName(context, clazzName);
        intent.setComponent(component);
        return intent;
    }
}
