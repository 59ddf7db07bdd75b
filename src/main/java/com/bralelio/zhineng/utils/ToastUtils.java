package com.bralelio.zhineng.utils;

import android.content.Context;
import android.widget.Toast;

import com.bralelio.zhineng.App;

public class ToastUtils {

    public static void showCustom(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * For callers without a Context: shown on the application context.
     */
    public static void show(String msg) {
        showCustom(App.getInstance(), msg);
    }
}
