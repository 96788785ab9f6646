/*
 * Enum singleton that keeps a context for opening console pages from anywhere. onCreate stores the
 * context and, outside environment 2, calls showConsole, which starts the floating window service,
 * registers the floating view click handler and opens the seller log store only when its flag is
 * true. A tap on the floating view opens ConsoleActivity through startPage.
 */
package com.calrezo.sellermodule.common.console.utils;

import android.content.Context;
import android.content.Intent;

import com.cyvirel.baseframework.common.console.db.LogToDB;
import com.cyvirel.baseframework.common.console.xuanfu.FloatWindowService;
import com.cyvirel.baseframework.common.console.xuanfu.FloatWindowSmallView;
import com.cyvirel.baseframework.common.console.xuanfu.interfaces.IOnClickXuanFu;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.sellermodule.common.console.ui.ConsoleActivity;

/**
 * 控制台的逻辑
 */

public enum ConsoleUtil {
    INSTANCES;

    private Context context;

    private LogToDB logToDB;

    public void onCreate(Context context) {
        this.context = context;
        if (LocalInfoControlCenter.INSTANCES.getEnv() != 2) {
            showConsole(false);
        }
    }

    private void showConsole(boolean isShow) {
        if (isShow) {
            context.startService(new Intent(context, FloatWindowService.class));
            FloatWindowSmallView.setOnClickXuanFu(iOnClickXuanFu);
            logToDB = new LogToDB(context, LogToDB.EASellerLog);
        }
    }

    IOnClickXuanFu iOnClickXuanFu = new IOnClickXuanFu() {
        @Override
        public void onClick() {
            startPage(context, ConsoleActivity.class);
        }
    };

    /**
     * Starts cls from the context saved by onCreate, so onCreate must have run first;
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
     */
    public void startPage(Context packageContext, Class<?> cls){
        Intent intent = new Intent(packageContext, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
