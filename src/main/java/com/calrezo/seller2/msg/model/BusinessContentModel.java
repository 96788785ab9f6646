/*
 * Holds a message's business content, which here is only the TargetCondition telling where the
 * message leads; null until set.
 */
package com.calrezo.seller2.msg.model;

import java.io.Serializable;

/**
 * 消息业务内容
 */
public class BusinessContentModel implements Serializable {

    private TargetCondition targetCondition;

    public TargetCondition getTargetCondition() {
        return targetCondition;
    }

    public void setTargetCondition(TargetCondition targetCondition) {
        this.targetCondition = targetCondition;
    }

}
