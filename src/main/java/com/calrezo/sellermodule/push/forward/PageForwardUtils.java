/*
 * Passes a push message's target to a registered forward builder, which opens the matching page.
 * Both forward methods look up an IPushMsgForwardBuilder by name in CommonImplControlCenter's map
 * and store it in the shared field. They throw a RuntimeException when no builder is registered
 * under that name. The two-argument form always uses the "seller" entry, and it first copies the
 * page title into the target's JSON parameters.
 */
package com.calrezo.sellermodule.push.forward;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calrezo.commonframework.common.externalimplementation.CommonImplControlCenter;
import com.calrezo.commonframework.common.externalimplementation.interfaces.IPushMsgForwardBuilder;
import com.calrezo.commonframework.push.model.TargetCondition;

/**
 * 推送跳转公共类
 */
public enum PageForwardUtils {
    /**
     * This is the only enum constant, so the builder field below is shared by every caller and is
     * overwritten on each forward call.
     */
    INSTANCES;
    private IPushMsgForwardBuilder iPushMsgForwardBuilder;

    public void forward(Context context, TargetCondition targetCondition) {
        //将页面标题写入跳转参数
        try{
            if(!TextUtils.isEmpty(targetCondition.getTt())){
                // tp should hold a JSON object. A null result skips the title step, and any parse
                // exception is caught below, so forwarding still goes ahead with the target
                // unchanged.
                JSONObject jsonObj = JSON.parseObject(targetCondition.getTp());
                if(jsonObj != null){
                    jsonObj.put("pageTitle", targetCondition.getTt() == null ? "" : targetCondition.getTt());
                    // targetParams and tp both get the same string. For example, tp {"id":1} with
                    // tt "Orders" becomes {"id":1,"pageTitle":"Orders"}.
                    targetCondition.setTargetParams(jsonObj.toJSONString());
                    targetCondition.setTp(jsonObj.toJSONString());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //获取跳转Build方法
        iPushMsgForwardBuilder = CommonImplControlCenter.INSTANCE
                .getPushMsgForwardBuilderMap().get("seller");
        if (null == iPushMsgForwardBuilder) {
            throw new RuntimeException("The IPushMsgForwardBuilder is not initialized ");
        }

        //执行跳转逻辑
        iPushMsgForwardBuilder.forward(context, targetCondition);
    }

    /**
     * Works like the method above, but looks the builder up by the caller's name and skips the
     * page-title step.
     */
    public void forward(Context context, TargetCondition targetCondition, String forwardBuilderName) {
        //获取跳转Build方法
        iPushMsgForwardBuilder = CommonImplControlCenter.INSTANCE
                .getPushMsgForwardBuilderMap().get(forwardBuilderName);
        // Logs tm|tu|tp at error level before the null check, so the attempt is recorded even when
        // the lookup fails.
        Log.e(forwardBuilderName, targetCondition.getTm()+"|"+targetCondition.getTu()+"|"+targetCondition.getTp());
        if (null == iPushMsgForwardBuilder) {
            Log.e(forwardBuilderName, forwardBuilderName+" is null");
            throw new RuntimeException("The "+forwardBuilderName+" IPushMsgForwardBuilder is not initialized ");
        }

        //执行跳转逻辑
        iPushMsgForwardBuilder.forward(context, targetCondition);
    }

}
