package com.calrezo.sellermodule.msg.model;

import com.calrezo.commonframework.push.model.TargetCondition;

/**
 * 消息跳转条件：tm 目标模块（路由号）、tp 参数、tu 地址、tt 标题；即推送的 TargetCondition，点击时交给 PageForwardUtils。
 */
public class MTargetCondition extends TargetCondition {
}
