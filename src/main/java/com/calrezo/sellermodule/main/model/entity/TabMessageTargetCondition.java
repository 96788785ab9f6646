/*
 * Wraps a single push TargetCondition in a holder that, unlike the other entities here, is not
 * Serializable.
 */
package com.calrezo.sellermodule.main.model.entity;

import com.calrezo.commonframework.push.model.TargetCondition;

public class TabMessageTargetCondition {
    private TargetCondition tc ;

    public TargetCondition getTc() {
        return tc;
    }

    public void setTc(TargetCondition tc) {
        this.tc = tc;
    }
}
