package com.bralelio.zhineng.utils;

import java.util.Locale;

public class DataUtils {

    /**
     * 字节转KB，保留一位小数
     */
    public static String byteToKB(long size) {
        return String.format(Locale.US, "%.1f", size / 1024f);
    }

    /**
     * 文件大小的可读文字，如 "1.5MB"
     */
    public static String jr_getFileSizeString(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return byteToKB(size) + "KB";
        }
        return String.format(Locale.US, "%.1f", size / 1024f / 1024f) + "MB";
    }

    // The tree names no labels for the connect mode and shape codes, so the code itself is shown.
    public static String getStrConnect_mode(int connectMode) {
        return String.valueOf(connectMode);
    }

    public static String getStrDeviceStyle(int deviceType) {
        return String.valueOf(deviceType);
    }
}
