package com.bralelio.zhineng.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private SPUtils(){
        // Throwing here also blocks instantiation through reflection, not only from outside the
        // class.
        throw new UnsupportedOperationException("SPUtils failed...");
    }

    /**
     * 保存String
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putString(Context context , String key , String value){
        boolean result = false;
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        // commit writes synchronously and blocks the calling thread. The result is true only if
        // the value reached disk.
        result = editor.commit();
        return result;
    }

    /**
     * 获取key的string值
     * @param context
     * @param key
     * @return
     */
    public static String getString(Context context , String key){
        // A missing key returns null.
        return getString(context , key , null);
    }

    /**
     * 获取key的string值
     * @param context
     * @param key
     * @return
     */
    public static String getString(Context context , String key , String defValue){
        SharedPreferences sp = getSP(context);
        return sp.getString(key , defValue);
    }

    /**
     * 保存int整形值
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putInt(Context context , String key , int value){
        boolean result = false;
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key , value);
        result = editor.commit();
        return result;
    }

    /**
     * 获取key的int整形值
     * @param context
     * @param key
     * @return
     */
    public static int getInt(Context context , String key){
        // The -1 default cannot be told apart from a stored -1. Use the three-argument form when
        // -1 is a valid value.
        return getInt(context , key , -1);
    }

    /**
     * 获取key的int整形值
     * @param context
     * @param key
     * @return
     */
    public static int getInt(Context context , String key , int defValue){
        SharedPreferences sp = getSP(context);
        return sp.getInt(key , defValue);
    }

    /**
     * 保存long长整形值
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putLong(Context context , String key , long value){
        boolean result = false;
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key,value);
        result = editor.commit();
        return result;
    }

    /**
     * 获取key的long长整形值
     * @param context
     * @param key
     * @return
     */
    public static long getLong(Context context , String key){
        // The -1 default cannot be told apart from a stored -1.
        return getLong(context , key , -1);
    }

    /**
     * 获取key的long长整形值
     * @param context
     * @param key
     * @return
     */
    public static long getLong(Context context , String key , long defValue){
        SharedPreferences sp = getSP(context);
        return sp.getLong(key , defValue);
    }

    /**
     * 保存float浮点型值
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putFloat(Context context , String key , float value){
        boolean result = false;
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key,value);
        result = editor.commit();
        return result;
    }

    /**
     * 获取key的float浮点型值
     * @param context
     * @param key
     * @return
     */
    public static float getFloat(Context context , String key){
        // The -1 default cannot be told apart from a stored -1.
        return getFloat(context , key , -1);
    }

    /**
     * 获取key的float浮点型值
     * @param context
     * @param key
     * @return
     */
    public static float getFloat(Context context , String key , float defValue){
        SharedPreferences sp = getSP(context);
        return sp.getFloat(key , defValue);
    }

    /**
     * 保存boolean类型值
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putBoolean(Context context , String key , boolean value){
        boolean result = false;
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key,value);
        result = editor.commit();
        return result;
    }

    /**
     * 获取key的boolean类型值
     * @param context
     * @param key
     * @return
     */
    public static boolean getBoolean(Context context , String key){
        // A missing key reads as false, the same as a stored false.
        return getBoolean(context , key , false);
    }

    /**
     * 获取key的boolean类型值
     * @param context
     * @param key
     * @return
     */
    public static boolean getBoolean(Context context , String key , boolean defValue){
        SharedPreferences sp = getSP(context);
        return sp.getBoolean(key , defValue);
    }

    private static SharedPreferences getSP(Context context){
        // Every accessor shares this one private file. Reading a key with a different type from
        // the one it was stored with throws ClassCastException.
        return context.getSharedPreferences("lieren_config" , Context.MODE_PRIVATE);
    }



}
