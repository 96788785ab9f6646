/*
 * Describes what happens when a push arrives. By default a notification is posted, and tapping it
 * opens intentResult; with notification set to false, cumstionAction runs instead.
 */
package com.calrezo.commonframework.common.externalimplementation.model;

import android.content.Intent;

/**
 * 收到推送时的处理方式：发通知（点击打开 intentResult），或不发通知而执行自定义动作
 */
public class ForPushActionResult {

    /**
     * Defaults to true, so a builder that only sets an intent still gets a notification.
     */
    private boolean notification = true;
    private ICumstionAction cumstionAction;
    private Intent intentResult;

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public ICumstionAction getCumstionAction() {
        return cumstionAction;
    }

    public void setCumstionAction(ICumstionAction cumstionAction) {
        this.cumstionAction = cumstionAction;
    }

    public Intent getIntentResult() {
        return intentResult;
    }

    public void setIntentResult(Intent intentResult) {
        this.intentResult = intentResult;
    }

    /**
     * The action run in place of a notification.
     */
    public interface ICumstionAction {
        void onAction();
    }
}
