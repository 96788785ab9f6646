/*
 * Turns a broadcast's "payload" bytes into a TargetCondition and hands it to the "seller" forward
 * builder's forwardByIntent. A missing payload ends the call with nothing done.
 */
package com.calrezo.sellermodule.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.calrezo.commonframework.common.externalimplementation.CommonImplControlCenter;
import com.calrezo.commonframework.push.model.TargetCondition;

/**
 * 收到个推广播后的处理
 */
public class GTPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //透传消息 payload：{"businessContentStr":"{\"targetCondition\":{tm,tp,tu,tt}}",...}，交给 seller 跳转构建器
        byte[] payload = intent.getByteArrayExtra("payload");
        if (payload == null) {
            return;
        }
        // Decodes the bytes with the platform default charset.
        String data = new String(payload);
        // Parses twice. The outer JSON holds businessContentStr as a string, and that string's
        // targetCondition object maps onto TargetCondition.
        TargetCondition targetCondition = JSON.parseObject(JSON.parseObject(data).getString("businessContentStr"))
                .getObject("targetCondition", TargetCondition.class);
        CommonImplControlCenter.INSTANCE.getPushMsgForwardBuilderMap().get("seller").forwardByIntent(context, targetCondition);
    }
}
