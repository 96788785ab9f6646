/*
 * Turns a push message's TargetCondition into navigation inside the seller module, where tm
 * carries a page alias, tp a JSON parameter string and tu a URL. buildResult and buildIntentResult
 * rewrite these fields in place for each alias, for example folding tab codes into the main page
 * with a JUMP_MAIN_TAB marker. They then resolve a component or router request through the
 * sub-router's component map. forward hands the router request to RootComponentJumping.
 * forwardByIntent either runs a custom in-app action when the result turns notification off, or
 * starts an explicit Activity Intent. The sub-router and the last looked-up component live in
 * fields that the cashier-discount interceptor also uses.
 */
package com.calrezo.sellermodule.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.cyvirel.baseframework.common.console.db.LogToDB;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.router.interfaces.IAliasInterceptor;
import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.shop.ShopInfo;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.commonframework.common.base.util.NewOrderPushUtils;
import com.calrezo.commonframework.common.base.util.VoiceUtil;
import com.calrezo.commonframework.common.base.util.WebViewUtils;
import com.calrezo.commonframework.common.externalimplementation.interfaces.IPushMsgForwardBuilder;
import com.calrezo.commonframework.common.externalimplementation.model.ForPushActionResult;
import com.calrezo.commonframework.common.externalimplementation.model.ForwardBuilderResult;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.common.utils.SpeechSynthesizerUtils;
import com.calrezo.sellermodule.main.view.util.SoldOutMsgPushUtils;
import com.calrezo.sellermodule.poscashier.CashierDiscountCreateActivity;
import com.calrezo.sellermodule.poscashier.CashierDiscountStatusActivity;
import com.calrezo.sellermodule.poscashier.model.PosCollectionResult;
import com.calrezo.sellermodule.poscashier.utils.PosCashierUtils;
import com.calrezo.sellermodule.poscashier.utils.PosCollectionResultCache;
import com.calrezo.sellermodule.router.utils.ComponentsSellerManageCenter;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.net.URL;

import org.json.JSONObject;

public class SellerComForwardBuilder implements IPushMsgForwardBuilder {

    /**
     * Aliases are string codes compared with TargetCondition.getTm() and used as keys into the
     * sub-router's component map.
     */
    public static final String CASHIER_PAGE_ALIAS = "30301";
    public static final String CASHIER_DISCOUNT_PAGE_ALIAS = "31106";

    public static final String MAIN_MSG_LIST_PAGE_ALIAS = "31301";
    /**
     *  消息页 h5跳转
     */
    public static final String MSG_LSIT_H5_URL = "/m-store/assets/pages/message-center.html";


    public static final String WEB_PAGE_ALIAS = "10000";
    public static final String ORDER_CODE = "31002";
    public static final String PERSONAL_CODE = "31201";

    /**
     * This has the same value as MAIN_MSG_LIST_PAGE_ALIAS, so in buildIntentResult the
     * message-list branch, which is tested first, is the one that handles this code.
     */
    public static final String MSG_CODE = "31301";


    public static final String MARKETING_CODE = "31105";
    /**
     * Compared with the path of tu in buildIntentResult to pick the qualifications-dialog handling
     * for web-page pushes.
     */
    public static final String H5_URL = "/m-store/assets/pages/addItems/additems.html";
    /**
     *  主页面
     */
    public static final String MAIN_CODE = "30108";
    //需要跳转Main tab页面的标识，方便主页面捕获
    public static final String JUMP_MAIN_TAB = "jump_main_tab";
    /**
     * In buildResult this code opens nothing while the app is in the foreground and becomes the
     * main page otherwise; in buildIntentResult it always becomes the main page.
     */
    public static final String NOT_TAKEN = "9999";

    /**
     * Refreshed at the start of each build call. The discount interceptor reads it later, when
     * aliasBuild runs, so a build call must have set it first.
     */
    private ISubRouter<ActivityInfo> mISubRouter = null;
    /**
     * Holds the last component looked up; the build methods and the discount interceptor both
     * overwrite it.
     */
    private ComponentsInfo<ActivityInfo> componentsInfo = null;

    @Override
    public String getAlias() {
        return "seller";
    }

    /**
     * Returns false with a toast when no result or no request could be built. The one exception is
     * a NOT_TAKEN alias: that code only survives buildResult in the foreground case, which
     * deliberately builds no request, so it fails silently.
     */
    @Override
    public boolean forward(Context context, TargetCondition targetCondition){
        boolean result = false;
        ForwardBuilderResult forwardBuilderResult = buildResult(context,targetCondition);
        if(targetCondition != null){
            LogToDB.w("TargetCondition--forward",targetCondition.toString());
        }
        if(forwardBuilderResult == null){
            MyToast.show(context,"页面路由请求失败");
            return result;
        }
        PageRouterRequest pageRouterRequest = forwardBuilderResult.getPageRouterRequestResult();
        if(pageRouterRequest == null){
            // targetCondition is non-null here, because a null one makes buildResult return null
            // and the method leaves at the earlier check.
            if(!TextUtils.equals(targetCondition.getTm(),NOT_TAKEN)){
                MyToast.show(context,"页面路由请求失败");
            }
            return result;
        }
        result = RootComponentJumping.INSTANCES.onJump(context,pageRouterRequest);
        return result;
    }

    /**
     * Every failure shows a toast and returns false. A result with notification off returns true
     * after running its custom action, without starting any activity.
     */
    @Override
    public boolean forwardByIntent(Context context, TargetCondition targetCondition) {
        boolean result = false;
        ForwardBuilderResult forwardBuilderResult = buildIntentResult(context,targetCondition);
        if(forwardBuilderResult == null){
            MyToast.show(context,"页面路由请求失败");
            return result;
        }
        if(forwardBuilderResult.getForPushActionResult() == null){
            MyToast.show(context,"页面路由请求失败");
            return result;
        }
        //不发通知时执行自定义动作（前台弹窗等）
        ForPushActionResult forPushActionResult = forwardBuilderResult.getForPushActionResult();
        if(!forPushActionResult.isNotification()){
            if(forPushActionResult.getCumstionAction() != null) forPushActionResult.getCumstionAction().onAction();
            // This returns true even when no action is set, as in the cashier case where the same
            // collection result is already showing.
            return true;
        }
        Intent intent = forwardBuilderResult.getForPushActionResult().getIntentResult();
        if(intent == null){
            MyToast.show(context,"页面路由请求失败");
            return result;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as a service, requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if(intent != null){
            context.startActivity(intent);
        }
        return true;
    }

    /**
     * Rewrites targetCondition in place according to its alias, then builds a PageRouterRequest
     * whose bundle carries tp as target_param. It returns null when the condition or the
     * sub-router is missing or the final alias is empty.
     */
    @Override
    public ForwardBuilderResult buildResult(Context context, TargetCondition targetCondition) {

        ForwardBuilderResult mForwardBuilderResult = null;
        IAliasInterceptor mIAliasInterceptor = null;
        Bundle pageBundle = new Bundle();
        if(targetCondition == null){
            return null;
        }
        LogToDB.w("TargetCondition--buildResult",targetCondition.toString());
        mISubRouter = ComponentsSellerManageCenter.INSTANCE.getSubRouter();
        if(mISubRouter == null){
            return null;
        }
        // Looked up by the alias as received, before the branches below may rename it.
        componentsInfo = mISubRouter.getComponentsInfoMaps().get(targetCondition.getTm());
        try{
            //支付要添加额外的拦截器，(根据状态进行模块的分发)
            if(TextUtils.equals(CASHIER_DISCOUNT_PAGE_ALIAS,targetCondition.getTm())){
                mIAliasInterceptor = buildCashierDiscountAliasInterceptor(context);
                // The interceptor is both stored in the shared registry under its own key and
                // passed to the request builder below.
                SellerComFrowardBuildInterceptors.INSTANCES.addAliasInterceptor(mIAliasInterceptor);
            }else if(TextUtils.equals(WEB_PAGE_ALIAS,targetCondition.getTm())){
                // tp may be the literal text "null", which is treated like an empty tp. Both
                // branches end with tp as a JSON object holding the url that WebViewUtils derives
                // from tu; for example, tp {"id":1} becomes {"id":1,"url":…}.
                if(!TextUtils.isEmpty(targetCondition.getTp()) && !TextUtils.equals(targetCondition.getTp(),"null")){
                    JSONObject obj= new JSONObject(targetCondition.getTp());
                    String url = WebViewUtils.INSTANCES.webUrl(targetCondition.getTu());
                    obj.put("url",url);
                    targetCondition.setTp(obj.toString());
                }else{
                    //如果为null，需要进行字符串的解析，把targetCondition.getTu()存进去
                    JSONObject obj = new JSONObject();
                    String url = WebViewUtils.INSTANCES.webUrl(targetCondition.getTu());
                    obj.put("url",url);
                    targetCondition.setTp(obj.toString());
                }
            }else if(TextUtils.equals(targetCondition.getTm(),NOT_TAKEN)){
                // In the foreground nothing is opened. The result carries no request, which
                // forward reads as a silent failure.
                if(NewOrderPushUtils.isApplicationInForeground(context)){
                    mForwardBuilderResult = new ForwardBuilderResult(null,null);
                    mForwardBuilderResult.setErrorCase(false);
                    return mForwardBuilderResult;
                }else{
                    // The tab marker is written after the rename, so it holds MAIN_CODE.
                    targetCondition.setTm(MAIN_CODE);
                    pageBundle.putString(SellerComForwardBuilder.JUMP_MAIN_TAB,targetCondition.getTm());
                }
            }else if(TextUtils.equals(targetCondition.getTm(),MAIN_CODE)
                    || TextUtils.equals(targetCondition.getTm(),MSG_CODE)
                    || TextUtils.equals(targetCondition.getTm(),PERSONAL_CODE)){
                //跳转主菜单，需要把key放入target_parm对应的json中
                pageBundle.putString(SellerComForwardBuilder.JUMP_MAIN_TAB,targetCondition.getTm());
                // The original tab code also goes into tp's JSON. For example, tm 31201 with tp {}
                // gives tp {"jump_main_tab":"31201"}, and tm then becomes 30108.
                if(targetCondition != null && !TextUtils.isEmpty(targetCondition.getTp())){
                    JSONObject obj= new JSONObject(targetCondition.getTp());
                    obj.put(SellerComForwardBuilder.JUMP_MAIN_TAB,targetCondition.getTm());
                    targetCondition.setTp(obj.toString());
                }
                // The rename has to come after both writes, because they record the original tm as
                // the tab to open.
                targetCondition.setTm(MAIN_CODE);
            }else if(TextUtils.equals(targetCondition.getTm(),MARKETING_CODE)){
                //营销活动改为跳转网页
                targetCondition.setTm(SellerComForwardBuilder.WEB_PAGE_ALIAS);
                // Marketing pushes pass the raw tu under "url" in the bundle and leave tp as it
                // was.
                pageBundle.putString("url", targetCondition.getTu());
            }
        }catch (Exception e){
            // A malformed tp JSON lands here, and the request is still built from tm and tp as
            // they stood when parsing failed.
            e.printStackTrace();
        }
        // tm may have been rewritten above, so this is the final alias for the request.
        String alias = targetCondition.getTm();
        if(TextUtils.isEmpty(alias)){
            return null;
        }
        pageBundle.putString("target_param",targetCondition.getTp());
        PageRouterRequest routerRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(alias)
                .aliasInterceptor(mIAliasInterceptor)
                .paramBundle(pageBundle)
                .build();
        mForwardBuilderResult = new ForwardBuilderResult(null,routerRequest);
        return mForwardBuilderResult;
    }

    /**
     * 金额营销拦截器
     * @param context 上下文
     * @return 拦截器
     */
    private IAliasInterceptor buildCashierDiscountAliasInterceptor(final Context context){
        // Chooses the discount page at routing time from the shop's couponStatus: "1" opens the
        // status page, and any other value opens the create page. The class name becomes the
        // alias, and its component is read through mISubRouter.
        return new IAliasInterceptor() {
            @Override
            public String aliasBuild(String alias) {
                String realAlias = null;
                ShopInfo shopInfo = ShopInfoUtils.getShopInfo(context);
                if(TextUtils.equals(shopInfo.getCouponStatus(), "1")){
                    realAlias = CashierDiscountStatusActivity.class.getName();
                }else{
                    realAlias = CashierDiscountCreateActivity.class.getName();
                }
                componentsInfo = mISubRouter.getComponentsInfoMaps().get(realAlias);
                return realAlias;
            }

            @Override
            public String uniqueKey() {
                // Registry key; buildIntentResult fetches the interceptor back through this same
                // value.
                return CASHIER_DISCOUNT_PAGE_ALIAS;
            }
        };
    }

    /**
     * Fills a ForPushActionResult in one of two ways: a custom action with notification turned
     * off, or an explicit Intent to the component resolved for the final alias.
     * isCheckComponentsInfo stays true unless a branch chose the no-notification path. While it is
     * true, a missing component makes the whole method return null.
     */
    @Override
    public ForwardBuilderResult buildIntentResult(Context context, TargetCondition targetCondition) {
        ForwardBuilderResult mForwardBuilderResult = null;
        IAliasInterceptor aliasInterceptor = null;
        IAliasInterceptor mIAliasInterceptor = null;
        Intent intent = new Intent();
        PageRouterRequest routerRequest = null;
        boolean isCheckComponentsInfo = true;
        Bundle pageBundle = new Bundle();
        if(targetCondition == null || TextUtils.isEmpty(targetCondition.getTm())){
            return null;
        }
        mISubRouter = ComponentsSellerManageCenter.INSTANCE.getSubRouter();
        if(mISubRouter == null){
            return null;
        }
        // Stays empty unless the discount branch runs, so only that branch gets an interceptor
        // back from the registry.
        String uniqueKey = "";
        ForPushActionResult mForPushActionResult = new ForPushActionResult();
        try{
            if (TextUtils.equals(MAIN_MSG_LIST_PAGE_ALIAS, targetCondition.getTm())) {
                // In the foreground a custom action handles the message list. In the background
                // the main page opens on its message tab.
                if(SoldOutMsgPushUtils.isApplicationInForeground(context)){
                    isCheckComponentsInfo = false;
                    mForPushActionResult.setNotification(false);
                    ForPushActionResult.ICumstionAction mICumstionAction = SoldOutMsgPushUtils.getICumstionAction(targetCondition);
                    mForPushActionResult.setCumstionAction(mICumstionAction);
                }else{
                    targetCondition.setTm(MAIN_CODE);
                    pageBundle.putString(SellerComForwardBuilder.JUMP_MAIN_TAB,SellerComForwardBuilder.MSG_CODE);
                }
            }else if (TextUtils.equals(CASHIER_PAGE_ALIAS, targetCondition.getTm())) {
                //收款推送，检查是否已在展示该收款结果，没有则展示并进行语音播报
                try {
                    // tp is parsed with fastjson and re-serialised into PosCollectionResult. A
                    // JSONException skips the duplicate check and leaves the normal intent path in
                    // force.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(targetCondition.getTp());
                    PosCollectionResult posCollectionResult = JsonUtils.parseJson(jsonObject.toString(), PosCollectionResult.class);
                    //如果已经在了，就不要再跳转
                    if (PosCollectionResultCache.INSTANCE.isShowing(posCollectionResult)) {
                        mForPushActionResult.setNotification(false);
                        isCheckComponentsInfo = false;
                    } else {
                        PosCollectionResultCache.INSTANCE.showing(posCollectionResult.getTradeNo(), posCollectionResult);
                        SpeechSynthesizerUtils.getSpeechSynthesizerUtilsInstance().startSpeak();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(TextUtils.equals(CASHIER_DISCOUNT_PAGE_ALIAS,targetCondition.getTm())){
                //支付要添加额外的拦截器，(根据状态进行模块的分发)
                aliasInterceptor = buildCashierDiscountAliasInterceptor(context);
                SellerComFrowardBuildInterceptors.INSTANCES.addAliasInterceptor(aliasInterceptor);
                // This lets the lookup after the try fetch the interceptor, whose aliasBuild swaps
                // tm for an Activity class name.
                uniqueKey = CASHIER_DISCOUNT_PAGE_ALIAS;
            }else if(TextUtils.equals(WEB_PAGE_ALIAS,targetCondition.getTm())){
                if(!TextUtils.isEmpty(targetCondition.getTp()) && !TextUtils.isEmpty(targetCondition.getTu())
                        && TextUtils.equals(H5_URL,new URL(targetCondition.getTu()).getPath())){
                    // In the foreground, tp is replaced by JSON holding only the raw tu, and the
                    // qualifications dialog is posted to the main looper. If there is no current
                    // activity, the action does nothing.
                    if(NewOrderPushUtils.isApplicationInForeground(context)){
                        mForPushActionResult.setNotification(false);
                        isCheckComponentsInfo = false;
                        JSONObject obj = new JSONObject();
                        obj.put("url",targetCondition.getTu());
                        targetCondition.setTp(obj.toString());
                        ForPushActionResult.ICumstionAction mICumstionAction = new ForPushActionResult.ICumstionAction(){
                            @Override
                            public void onAction() {
                                final Activity currentActivity = ActivityManager.INSTANCE.getCurrentActivity();
                                if(currentActivity != null){
                                    Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            NewOrderPushUtils.qualificationsAuditThroughDialog(currentActivity,targetCondition);
                                        }
                                    });
                                }
                            }
                        };
                        mForPushActionResult.setCumstionAction(mICumstionAction);
                    }else{
                        // In the background the raw tu, not the WebViewUtils form, is added as url
                        // to the existing tp.
                        JSONObject obj = new JSONObject(targetCondition.getTp());
                        obj.put("url",targetCondition.getTu());
                        targetCondition.setTp(obj.toString());
                    }
                }else if(!TextUtils.isEmpty(targetCondition.getTp()) && !TextUtils.equals(targetCondition.getTp(),"null")){
                    JSONObject obj= new JSONObject(targetCondition.getTp());
                    String url = WebViewUtils.INSTANCES.webUrl(targetCondition.getTu());
                    obj.put("url",url);
                    targetCondition.setTp(obj.toString());
                }else{
                    //如果为null，需要进行字符串的解析，把targetCondition.getTu()存进去
                    JSONObject obj = new JSONObject();
                    String url = WebViewUtils.INSTANCES.webUrl(targetCondition.getTu());
                    obj.put("url",url);
                    targetCondition.setTp(obj.toString());
                }
            }else if(TextUtils.equals(targetCondition.getTm(),NOT_TAKEN)){
                // Unlike buildResult, this path opens the main page even when the app is in the
                // foreground; the tab marker holds MAIN_CODE.
                targetCondition.setTm(MAIN_CODE);
                pageBundle.putString(SellerComForwardBuilder.JUMP_MAIN_TAB,targetCondition.getTm());
            }else if(TextUtils.equals(targetCondition.getTm(),ORDER_CODE)){
                // In the foreground a new-order dialog replaces the notification. In the
                // background the intent for the order page is built as usual.
                if(NewOrderPushUtils.isApplicationInForeground(context)){
                    mForPushActionResult.setNotification(false);
                    isCheckComponentsInfo = false;
                    ForPushActionResult.ICumstionAction mICumstionAction = new ForPushActionResult.ICumstionAction() {
                        @Override
                        public void onAction() {
                            final Activity currentActivity = ActivityManager.INSTANCE.getCurrentActivity();
                            if (currentActivity != null) {
                                // Going through runOnUiThread and then a main-looper post means
                                // the dialog opens on a later pass of the main loop, even when
                                // this code already runs on the UI thread.
                                currentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Handler mainHandler = new Handler(Looper.getMainLooper());
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                NewOrderPushUtils.shopNewOrderDialog(currentActivity,targetCondition);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    };
                    mForPushActionResult.setCumstionAction(mICumstionAction);
                }
                // The new-order voice plays in both the foreground and the background case.
                VoiceUtil.getInstance().playNewVoice(context);
            }else if(TextUtils.equals(targetCondition.getTm(),MAIN_CODE)
                    || TextUtils.equals(targetCondition.getTm(),MSG_CODE)
                    || TextUtils.equals(targetCondition.getTm(),PERSONAL_CODE)){
                //跳转主页面，并带上需要打开的tab
                if(TextUtils.equals(targetCondition.getTm(),MSG_CODE)){
                    targetCondition.setTm(MAIN_CODE);
                    pageBundle.putString(SellerComForwardBuilder.JUMP_MAIN_TAB,SellerComForwardBuilder.MSG_CODE);
                }else if(TextUtils.equals(targetCondition.getTm(),PERSONAL_CODE)){
                    targetCondition.setTm(MAIN_CODE);
                    pageBundle.putString(SellerComForwardBuilder.JUMP_MAIN_TAB,SellerComForwardBuilder.PERSONAL_CODE);
                }else if(TextUtils.equals(targetCondition.getTm(),MAIN_CODE)){
                    targetCondition.setTm(MAIN_CODE);
                    pageBundle.putString(SellerComForwardBuilder.JUMP_MAIN_TAB,SellerComForwardBuilder.MAIN_CODE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //拦截器
        mIAliasInterceptor = SellerComFrowardBuildInterceptors.INSTANCES.getAliasInterceptor(uniqueKey);
        String alias;
        if(mIAliasInterceptor != null){
            alias = mIAliasInterceptor.aliasBuild(targetCondition.getTm());
        }else{
            alias = targetCondition.getTm();
        }
        if(isCheckComponentsInfo){
            // Looked up by the final alias, which for the discount page is the Activity class
            // name. If no component is registered, the method returns null and forwardByIntent
            // shows its toast.
            componentsInfo = mISubRouter.getComponentsInfoMaps().get(alias);
            if(componentsInfo == null){
                return null;
            }
            // tm is never renamed for the cashier alias. If the income detail page sits in the
            // background, the Intent from pullUpSeller is used and no router request is built.
            if(TextUtils.equals(CASHIER_PAGE_ALIAS, targetCondition.getTm())
                    && PosCashierUtils.isShopIcomeDetailActivityToBackground(context)){
                intent = PosCashierUtils.pullUpSeller(context);
                mForPushActionResult.setIntentResult(intent);
            }else{
                pageBundle.putString("target_param",targetCondition.getTp());
                routerRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                        .alias(alias)
                        .aliasInterceptor(aliasInterceptor)
                        .paramBundle(pageBundle)
                        .build();
                // A component with an empty class name leaves the intent null, which
                // forwardByIntent reports as a failure.
                if(!TextUtils.isEmpty(componentsInfo.getComponents().name)){
                    intent.putExtras(pageBundle);
                    intent.setClassName(context,componentsInfo.getComponents().name);
                }else {
                    intent = null;
                }
                mForPushActionResult.setIntentResult(intent);
            }
        }
        // routerRequest is null on the no-notification and pull-up paths.
        mForwardBuilderResult = new ForwardBuilderResult(mForPushActionResult,routerRequest);
        return mForwardBuilderResult;
    }
}
