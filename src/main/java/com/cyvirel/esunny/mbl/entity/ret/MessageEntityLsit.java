/*
 * Plain holder that pairs a TargetCondition with a list of MessageEntity items in annList; both
 * fields are private and reached only through getters and setters.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import com.cyvirel.esunny.mbl.newentity.MessageEntity;
import com.calrezo.commonframework.push.model.TargetCondition;

import java.util.ArrayList;

public class MessageEntityLsit {
    private TargetCondition targetCondition;
    private ArrayList<MessageEntity> annList;

    public TargetCondition getTargetCondition() {
        return targetCondition;
    }

    public void setTargetCondition(TargetCondition targetCondition) {
        this.targetCondition = targetCondition;
    }

    public ArrayList<MessageEntity> getAnnList() {
        return annList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show here too.
     */
    public void setAnnList(ArrayList<MessageEntity> annList) {
        this.annList = annList;
    }
}
