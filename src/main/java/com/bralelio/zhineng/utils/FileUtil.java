package com.bralelio.zhineng.utils;

import android.content.Context;
import android.os.Environment;

public class FileUtil {

    /**
     * 创建APP的文件目录（调试版本）: the folder LogUtils writes to. getExternalFilesDir creates it.
     */
    public static void initAppFileFolder(Context context) {
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }
}
