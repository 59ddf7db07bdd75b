/*
 * Small string helpers: an emptiness check that counts null as empty, a count of seconds as
 * zero-padded hours, minutes and seconds, and the current clock time for log lines.
 */
package com.bralelio.zhineng.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * null counts as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 秒数转为时:分:秒，如 125 → "00:02:05"
     */
    public static String secondToTime(int seconds) {
        // Hours do not wrap: 90000 seconds gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 当前时间，用于日志行
     */
    public static String getTimeStr() {
        // A new SimpleDateFormat on each call, so no formatter instance is shared between threads.
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }
}
