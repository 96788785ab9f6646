/*
 * Event value holding an ACTION_TYPE, which is REQUEST when built with no argument and can be
 * changed later, plus a source name that starts empty and has no setter here.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.event;

public class CategoryReloadEvent {
    public CategoryReloadEvent() {
        actionType = ACTION_TYPE.REQUEST;
    }

    public CategoryReloadEvent(ACTION_TYPE actionType) {
        this.actionType = actionType;
    }

    private String comeFromName = "";
    private ACTION_TYPE actionType;

    public String getComeFromName() {
        return comeFromName;
    }

    public ACTION_TYPE getActionType() {
        return actionType;
    }

    public void setActionType(ACTION_TYPE actionType) {
        this.actionType = actionType;
    }

    public enum ACTION_TYPE {
        REQUEST, GET_LOCAL
    }


}
