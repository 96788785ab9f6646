/*
 * Serializable holder for a message's business content that carries only a target condition.
 */
package com.calrezo.sellermodule.msg.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MBusinessContentModel implements Serializable {

        /**
         * Gson maps the JSON key "tc" to this field, so renaming the field leaves the wire format
         * unchanged.
         */
        @SerializedName("tc")
        private MTargetCondition targetCondition;

        public MTargetCondition getTargetCondition() {
            return targetCondition;
        }
        public void setTargetCondition(MTargetCondition targetCondition) {
            this.targetCondition = targetCondition;
        }



}
