/*
 * Maps two-letter language codes to Locale objects, derives a phone area code either from a
 * language code or from the system locale's country, and restarts a chosen activity in a fresh
 * task. getCountryCode tests the App instance's language, or the device default language, against
 * a fixed chain of substring checks. getAreaCodeCode instead reads the raw country_code resource
 * through getFromRaw, parses it in getCountryList, and matches each bean's ab against the locale's
 * country. The static languagesList map is shared by getLocaleByLanguage and
 * isContainsKeyLanguage.
 */
package com.bralelio.zhineng.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.CountryCodeBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LanguageUtil {

    /**
     * The keys are the language-code constants below. Those are compile-time constants, so they
     * already hold their values when this initializer runs, even though they are declared later.
     * Some values are Locale constants and others are built from the bare code, but in every entry
     * getLanguage() returns the key.
     */
    private static HashMap<String, Locale> languagesList = new HashMap<String, Locale>() {{
        put(ENGLISH, Locale.ENGLISH);//英语
        put(CHINESE, Locale.CHINESE);//中文
        put(SPANISH, new Locale(SPANISH));//西班牙（文）
        put(FRENCH, Locale.FRENCH);//法国（文）
        put(RUSSIAN, new Locale(RUSSIAN));//俄语（文）
        put(ARABIC, new Locale(ARABIC));//阿拉伯语
        put(PORTUGUESE, new Locale(PORTUGUESE));//葡萄牙
        put(GERMAN, Locale.GERMAN);//德语
    }};
    private static final String ENGLISH = "en";//英语
    private static final String CHINESE = "zh";//中文
    private static final String SPANISH = "es";//西班牙（文）
    private static final String FRENCH = "fr";//法国（文）
    private static final String RUSSIAN = "ru";//俄语（文）
    private static final String ARABIC = "ar";//阿拉伯语
    private static final String PORTUGUESE = "pt";//葡萄牙
    private static final String GERMAN = "de";//德国

    /**
     * 记录设置的语言并重新启动指定页面（清空原任务栈）
     * @param activity
     * @param language
     * @param needJump
     */
    public static void changeAppLanguage(Activity activity,String language,Class<?> needJump) {
        Log.e("Log", "设置的语言：" + language);
        Intent intent = new Intent(activity, needJump);
        // NEW_TASK together with CLEAR_TASK finishes the activities already in the task before
        // needJump starts, so the target becomes the root and Back cannot return to earlier
        // screens. The language argument is only logged here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 获取设置的Locale
     * @param language
     * @return
     */
    public static Locale getLocaleByLanguage(String language) {
        // A mapped code returns its Locale, e.g. "fr" gives Locale.FRENCH.
        // HashMap.containsKey(null) is false, so a null code also takes the fallback. The fallback
        // keeps the device default if its language matches any mapped Locale: with a German
        // default the loop finds "de" and returns the default itself, country included, while a
        // Japanese default ends at Locale.ENGLISH.
        if (isContainsKeyLanguage(language)) {
            return languagesList.get(language);
        } else {
            Locale local = Locale.getDefault();
            System.out.println("7777777"+local.getLanguage());
            for (String key : languagesList.keySet()) {
                if (TextUtils.equals(languagesList.get(key).getLanguage(), local.getLanguage()))
                    return local;
            }
            return Locale.ENGLISH;
        }
    }

    /**
     * 判断是否包含key
     * @param key
     * @return
     */
    private static boolean isContainsKeyLanguage(String key) {
        return languagesList.containsKey(key);
    }

    public static String getCountryCode() {
        String language = App.getInstance().getLanguage();
        System.out.println("111111111"+ language);
        // If StringUtils reports the stored language empty, the device default language is used
        // instead.
        if (StringUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        String areaCode = "";
        // The tests use contains rather than equality and run in this order, so the first hit
        // wins. For example, "zh-CN" gives "86" and "pt-BR" gives "351". A code matching none of
        // them, such as "ja", gives "1", the same as English.
        if (language.contains("zh")) {
            areaCode = "86";
        } else if (language.contains("en")||language.contains("en")) {
            areaCode = "1";
        }else if(language.contains("ar")){
            areaCode = "966";
        }else if(language.contains("fr")){
            areaCode = "33";
        }else if(language.contains("de")){
            areaCode = "49";
        }else if(language.contains("pt")){
            areaCode = "351";
        }else if(language.contains("ru")){
            areaCode = "7";
        }else if(language.contains("es")){
            areaCode = "34";
        }else {
            areaCode = "1";
        }
        return areaCode;
    }
    /**
     * 根据系统多语言设置手机区域号
     * @param context
     * @return
     */
    public static String getAreaCodeCode(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Only the country part of the system locale is compared. The loop does not stop at a
        // match, so if several beans share one ab, the last one's country_code is returned; with
        // no match the result stays empty.
        Locale sysLocale = config.locale;
        String areaCodeString = "";
        for (CountryCodeBean countryCodeBean : getCountryList(context)) {
            if (sysLocale.getCountry().equals(countryCodeBean.getAb())) {
                areaCodeString = ""+countryCodeBean.getCountry_code();
            }
        }
        return areaCodeString;
    }
    public static ArrayList<CountryCodeBean> getCountryList(Context packageContext){
        // The whole raw JSON text is parsed into CountryCodeBean objects and the returned List is
        // cast to ArrayList. The resource is read and parsed again on every call.
        return (ArrayList<CountryCodeBean>) JSON.parseArray(getFromRaw(packageContext),CountryCodeBean.class);
    }
    public static String getFromRaw(Context context){
        String result = "";
        try {
            // The resource is read in 1024-byte chunks into a growing buffer and decoded with the
            // platform default charset. Any exception is printed and the empty initial result is
            // returned.
            InputStream in = context.getResources().openRawResource(R.raw.country_code);
            //创建读取缓冲区
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            int ch = 0;
            while ((ch = in.read(buffer)) != -1) {
                bas.write(buffer, 0, ch);
            }
            result = bas.toString();
            in.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
