/*
 * Turns a push message's TargetCondition into navigation in one of two ways. buildResult makes a
 * PageRouterRequest from the TM alias and TP parameter, and forward hands that request to
 * RootComponentJumping. buildIntentResult resolves the alias through an optional interceptor and a
 * registered ComponentsInfo into an explicit Intent, and forwardByIntent starts that Intent. Both
 * builders put TP into the bundle under "target_param" and return null when input or routing data
 * is missing. The forwarding methods turn such a null into a failure toast and false.
 */
package com.calrezo.cloudshopmodule.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.router.interfaces.IAliasInterceptor;
import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.router.utils.ComponentsCloudShopManageCenter;
import com.calrezo.cloudshopmodule.router.utils.ComponentsSellerManageCenter;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.commonframework.common.base.util.WebViewUtils;
import com.calrezo.commonframework.common.externalimplementation.interfaces.IPushMsgForwardBuilder;
import com.calrezo.commonframework.common.externalimplementation.model.ForPushActionResult;
import com.calrezo.commonframework.common.externalimplementation.model.ForwardBuilderResult;
import com.calrezo.commonframework.push.model.TargetCondition;

/**
 * 根据推送消息构建页面路由的构建器。
 */
public class CloudShopPushMsgForwardBuilder implements IPushMsgForwardBuilder {
    /**
     * TM value that turns on the web page case in buildResult. For example, TM "10000" with TP
     * empty or the text "null" gets TP replaced by a JSON object whose "url" is webUrl(TU).
     */
    public static final String WEB_PAGE_ALIAS = "10000";

    /**
     * Overwritten by every build call: buildResult takes it from ComponentsCloudShopManageCenter
     * and buildIntentResult from ComponentsSellerManageCenter, so it holds whichever ran last.
     */
    private ISubRouter<ActivityInfo> mISubRouter;

    private ComponentsInfo<ActivityInfo> componentsInfo = null;

    /**
     * Returns null for a null condition, a missing sub router or an empty TM. Otherwise the result
     * carries only a PageRouterRequest for alias TM, with TP in the bundle and no interceptor.
     */
    @Override
    public ForwardBuilderResult buildResult(Context context,
                                            TargetCondition targetCondition) {

        IAliasInterceptor aliasInterceptor = null;
        Bundle bundle = new Bundle();

        // 验证参数是否正确
        if (targetCondition == null) {
            return null;
        }

        // 获取子路由
        mISubRouter = ComponentsCloudShopManageCenter.INSTANCE.getSubRouter();


        if (mISubRouter == null) {
            return null;
        }

        // Stores the lookup in the field; buildIntentResult makes its own lookup.
        componentsInfo = mISubRouter.getComponentsInfoMaps().get(targetCondition.getTm());

        // The rewrite changes the caller's TargetCondition itself, so a later call with the same
        // object sees a non-empty TP and leaves it alone. Any exception here is printed and TP
        // stays as it was.
        try {
            // 当类型是网页且没有参数时，将 “TU” 字段经 webUrl 处理后作为 “url” 参数传递
            if (TextUtils.equals(WEB_PAGE_ALIAS,
                    targetCondition.getTm())
                    && ((TextUtils.isEmpty(targetCondition.getTp()))
                    || TextUtils.equals(targetCondition.getTp(),
                    "null"))) {
                JSONObject objParam = new JSONObject();

                objParam.put("url", WebViewUtils.INSTANCES.webUrl(targetCondition.getTu()));
                targetCondition.setTp(objParam.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String alias = targetCondition.getTm();

        if (TextUtils.isEmpty(alias)) {
            return null;
        }

        // TP may still be null here; "target_param" is the same key buildIntentResult uses.
        bundle.putString("target_param", targetCondition.getTp());

        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(alias).aliasInterceptor(aliasInterceptor)
                .paramBundle(bundle).build();

        return new ForwardBuilderResult(null, pageRouterRequest);
    }


    /**
     * Unlike buildResult, the alias may be converted by an interceptor and must have a registered
     * ComponentsInfo, or null is returned. The Intent comes out null when that entry has no
     * component name.
     */
    @Override
    public ForwardBuilderResult buildIntentResult(Context context,
                                                  TargetCondition targetCondition) {
        IAliasInterceptor aliasInterceptor = null;
        Intent settingIntent = new Intent();
        PageRouterRequest pageRouterRequest = null;

        boolean isCheckComponentsInfo = true;

        ForPushActionResult forPushActionResult = new ForPushActionResult();

        Bundle bundle = new Bundle();

        // 当前推送的 targetCondition 或其类型为空时，返回 null
        if (null == targetCondition || TextUtils.isEmpty(targetCondition.getTm())) {
            return null;
        }

        // 获取子路由
        mISubRouter = ComponentsSellerManageCenter.INSTANCE.getSubRouter();

        // Returns null when no sub router is available.
        if (mISubRouter == null) {
            return null;
        }

        // The lookup alias is the interceptor's aliasBuild(TM) when one is registered for this
        // key, and the raw TM otherwise.
        String uniqueKey = "";

        // 根据上下文的唯一标示获取对应的别名构建拦截器
        IAliasInterceptor mIAliasInterceptor = SellerComFrowardBuildInterceptors.INSTANCES.getAliasInterceptor(uniqueKey);

        // 使用自定义的别名转换拦截器来转换别名
        String alias = null == mIAliasInterceptor ? targetCondition.getTm() : mIAliasInterceptor.aliasBuild(targetCondition.getTm());


        // 检查当前componentsInfo是否存在
        if (isCheckComponentsInfo) {

            // Looked up by the converted alias, not by TM, so an interceptor can send a push to a
            // different registered component.
            componentsInfo = mISubRouter.getComponentsInfoMaps().get(alias);

            if (null == componentsInfo) {
                return null;
            }

            bundle.putString("target_param", targetCondition.getTp());

            pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(alias)
                    .aliasInterceptor(aliasInterceptor).paramBundle(bundle).build();

            // 目标组件名不为空时，将参数添加到 Intent，并根据目标组件名设置意图的目标类
            if (!TextUtils.isEmpty(componentsInfo.getComponents().name)) {
                // The target activity receives the same "target_param" extra that the
                // PageRouterRequest carries.
                settingIntent.putExtras(bundle);
                settingIntent.setClassName(context, componentsInfo.getComponents().name);
            } else {
                // 目标组件名为空，则不创建意图
                settingIntent = null;
            }

            forPushActionResult.setIntentResult(settingIntent);
        }


        return new ForwardBuilderResult(forPushActionResult,
                pageRouterRequest);
    }

    @Override
    public String getAlias() {
        return "cloudShop";
    }

    @Override
    public boolean forward(Context context, TargetCondition targetCondition) {
        // buildResult runs twice here, once for the null check and again for the request. Because
        // the first call already rewrote TP, both calls give the same alias and bundle.
        if (buildResult(context, targetCondition) == null) {
            MyToast.show(context, "页面路由请求失败");
            return false;
        }

        PageRouterRequest pageRouterRequest = buildResult(context,
                targetCondition).getPageRouterRequestResult();

        if (pageRouterRequest == null) {
            MyToast.show(context, "页面路由请求失败");
            return false;
        }

        return RootComponentJumping.INSTANCES.onJump(context,
                pageRouterRequest);
    }

    @Override
    public boolean forwardByIntent(Context context,
                                   TargetCondition targetCondition) {
        ForwardBuilderResult forwardBuilderResult = buildIntentResult(context, targetCondition);

        if (forwardBuilderResult == null) {
            MyToast.show(context, "页面路由请求失败");
            return false;
        }

        if (forwardBuilderResult.getForPushActionResult() == null) {
            MyToast.show(context, "页面路由请求失败");
            return false;
        }

        Intent intent = forwardBuilderResult.getForPushActionResult().getIntentResult();

        if (intent == null) {
            MyToast.show(context, "页面路由请求失败");
            return false;
        }
        // Starting an activity from a non-Activity context, such as a service or application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent != null) {
            context.startActivity(intent);
        }

        // true only means startActivity was called, not that the target handled the push.
        return true;
    }
}
