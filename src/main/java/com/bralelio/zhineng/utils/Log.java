package com.bralelio.zhineng.utils;

/**
 * android.util.Log's shape for the app's logs, written through LogUtils.
 */
public class Log {

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
