/*
 * Holds an action type, REQUEST or GET_LOCAL, and an origin name string; the no-argument
 * constructor keeps the REQUEST default and the empty name.
 */
package com.calrezo.sellermodule.goods.model.event;

public class CategoryReloadEvent {
    public enum ACTION_TYPE{
        REQUEST,GET_LOCAL
    };
    private String comeFromName="";
    private ACTION_TYPE actionType= ACTION_TYPE.REQUEST;
    public CategoryReloadEvent(){}
    public CategoryReloadEvent(ACTION_TYPE type){
        actionType=type;
    }
    public String getComeFromName() {
        return comeFromName;
    }
    public ACTION_TYPE getActionType() {
        return actionType;
    }

    public void setActionType(ACTION_TYPE actionType) {
        this.actionType = actionType;
    }

}
