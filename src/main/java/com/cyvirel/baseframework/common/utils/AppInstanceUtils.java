package com.cyvirel.baseframework.common.utils;

import android.content.Context;

/**
 * 全局的 Application Context，由 NetWorkApiFactory...registerApp(app) 设置
 */
public class AppInstanceUtils {

    public static Context INSTANCE;
}
