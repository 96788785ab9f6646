/*
 * Logs the stack trace of any uncaught exception, then passes the exception to the default handler
 * that was installed before this one, so that earlier handling still runs.
 */
package com.calrezo.seller2.application;

import android.content.Context;

import com.calrezo.seller2.common.log.Logger;

/**
 * 未捕获异常：记录日志后交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The previous handler must be saved before this one replaces it. Without it,
        // uncaughtException would have nothing to delegate to and the crash would only be logged.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.e("CrashHandler", android.util.Log.getStackTraceString(ex));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
