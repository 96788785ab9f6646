/*
 * Contract that modules implement to turn a push TargetCondition into navigation. The build
 * methods return a ForwardBuilderResult for click or arrival handling, the forward methods act
 * directly and report by boolean, and getAlias supplies the registry key.
 */
package com.calrezo.commonframework.common.externalimplementation.interfaces;

import android.content.Context;

import com.calrezo.commonframework.common.externalimplementation.model.ForwardBuilderResult;
import com.calrezo.commonframework.push.model.TargetCondition;

/**
 * 推送消息/跳转条件转页面跳转的构建器，各业务模块实现，按 getAlias() 注册到 CommonImplControlCenter
 */
public interface IPushMsgForwardBuilder {
    /**
     * 点击跳转用的结果
     */
    ForwardBuilderResult buildResult(Context context, TargetCondition targetCondition);

    /**
     * 收到推送时用的结果（通知的 Intent 或自定义动作）
     */
    ForwardBuilderResult buildIntentResult(Context context, TargetCondition targetCondition);

    /**
     * Key used by CommonImplControlCenter; a second builder with the same alias replaces the
     * first.
     */
    String getAlias();

    boolean forward(Context context, TargetCondition targetCondition);

    boolean forwardByIntent(Context context, TargetCondition targetCondition);
}
