/*
 * Wraps one InterceptAction, set at construction. The field has no setter, and a null action is
 * stored as is.
 */
package com.cyvirel.baseframework.network.api.model.action;

/**
 * 请求时的检查配置
 */
public class CheckerAction {

    private InterceptAction interceptAction;

    public CheckerAction(InterceptAction interceptAction) {
        this.interceptAction = interceptAction;
    }

    public InterceptAction getInterceptAction() {
        return interceptAction;
    }
}
