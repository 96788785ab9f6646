/*
 * Hands a push target condition to the forward builder registered under the key "cloudShop" in
 * CommonImplControlCenter.
 */
package com.calrezo.cloudshopmodule.router.utils;

import android.content.Context;

import com.calrezo.commonframework.common.externalimplementation.CommonImplControlCenter;
import com.calrezo.commonframework.common.externalimplementation.interfaces.IPushMsgForwardBuilder;
import com.calrezo.commonframework.push.model.TargetCondition;

public enum PageForwardUtils {
    INSTANCES;

    private IPushMsgForwardBuilder iPushMsgForwardBuilder;

    public void forward(Context context, TargetCondition targetCondition) {
        // The lookup runs on every call, so a builder registered later is still found; the field
        // keeps only the last lookup.
        iPushMsgForwardBuilder = CommonImplControlCenter.INSTANCE.getPushMsgForwardBuilderMap().get("cloudShop");
        // Throws when nothing is registered under that key.
        if (iPushMsgForwardBuilder == null) {
            throw new RuntimeException("The IPushMsgForwardBuilder is not initialized ");
        }
        iPushMsgForwardBuilder.forward(context, targetCondition);
    }
}
