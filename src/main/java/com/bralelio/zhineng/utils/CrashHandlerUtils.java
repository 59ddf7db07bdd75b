/*
 * A single shared handler that, once init has run, receives uncaught exceptions from every thread.
 * It logs each one, writes its stack trace to the day log, and then hands the exception to the
 * handler that was in place before.
 */
package com.bralelio.zhineng.utils;

import android.content.Context;

/**
 * 异常捕获（调试版本）：logs an uncaught exception, then hands it to the previous handler.
 */
public class CrashHandlerUtils implements Thread.UncaughtExceptionHandler {
    private static CrashHandlerUtils instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized CrashHandlerUtils getInstance() {
        if (instance == null) {
            instance = new CrashHandlerUtils();
        }
        return instance;
    }

    public void init(Context context) {
        // The earlier handler is read before this one is installed, so the usual crash handling
        // still runs after logging.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtils.e("CrashHandler", t.getName(), e);
        LogUtils.savedaylog(android.util.Log.getStackTraceString(e));
        // When there was no earlier handler, the exception stops here after logging.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
