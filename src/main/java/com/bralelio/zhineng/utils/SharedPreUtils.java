package com.bralelio.zhineng.utils;

import android.content.Context;

import com.bralelio.zhineng.App;

/**
 * SPUtils's preferences on the application context, so callers need no Context.
 */
public class SharedPreUtils {
    private static SharedPreUtils instance;

    private SharedPreUtils() {
    }

    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    // Read on every call, so a new Application (a restarted process, a new test) is always used.
    private Context getContext() {
        return App.getInstance();
    }

    /**
     * A missing key returns null.
     */
    public String getString(String key) {
        return SPUtils.getString(getContext(), key);
    }

    public void putString(String key, String value) {
        SPUtils.putString(getContext(), key, value);
    }

    public int getInt(String key, int defValue) {
        return SPUtils.getInt(getContext(), key, defValue);
    }

    public void putInt(String key, int value) {
        SPUtils.putInt(getContext(), key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getBoolean(getContext(), key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SPUtils.putBoolean(getContext(), key, value);
    }
}
