package com.calrezo.sellermodule.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到个推广播后的处理
 */
public class GTPushReceiver extends BroadcastReceiver {
    /**
     * Runs on the main thread for each broadcast, so keep work here short.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();
    }
}
