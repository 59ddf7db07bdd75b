/*
 * Android logging helper that sends messages at five levels to Logcat, prefixing each with the
 * calling thread and source line, and can append entries to dated files under the app's external
 * Documents folder. Each public w/e/d/i/v overload fills in the default tag and a null Throwable,
 * drops null messages, and calls log. log filters by LOG_TYPE and, when LOG_TO_FILE is set, hands
 * the text to log2File. init must run before any file method, because it sets LOG_FILE_PATH and
 * LOG_FILE_NAME, from which log2File, savedaylog and deldaylog build their paths.
 */
package com.bralelio.zhineng.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.bralelio.zhineng.core.Constant;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogUtils {

    private static Boolean LOG_SWITCH = true; // 日志文件总开关
    private static Boolean LOG_TO_FILE = false; // 日志写入文件开关
    private static String LOG_TAG = "bralelio"; // 默认的tag
    private static char LOG_TYPE = 'v'; // 输入日志类型，w代表只输出告警信息等，v代表输出所有信息
    private static int LOG_SAVE_DAYS = 7; // 日志文件的最多保存天数
    private static String LOG_FILE_PATH; // 日志文件保存路径
    private static String LOG_FILE_NAME; // 日志文件保存名称
    /**
     * LOG_FORMAT stamps each entry to the second, while FILE_SUFFIX supplies the per-day part of
     * file names, so all entries from one calendar day go to the same file.
     */
    private static final SimpleDateFormat LOG_FORMAT= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat FILE_SUFFIX = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 初始化目录
     * */
    public static void init(Context context){
        // getExternalFilesDir can return null when external storage is unavailable, in which case
        // getPath throws here.
        LOG_FILE_PATH = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
        LOG_FILE_NAME = "Log";
    }

    /**
     * warn 类型
     *
     * @param object
     */
    public static void w(Object object) {
        w(LOG_TAG, object);
    }

    /**
     * warn 类型
     *
     * @param tag
     * @param object
     */
    public static void w(String tag, Object object) {
        w(tag, object, null);
    }

    /**
     * warn 类型
     *
     * @param tag
     * @param object
     * @param tr
     */
    public static void w(String tag, Object object, Throwable tr) {
        // A null message is dropped before toString is called; each level's three-argument
        // overload opens with this same check.
        if (object == null) {
            return;
        }

        log(tag, object.toString(), tr, 'w');
    }

    /**
     * error类型
     *
     * @param object
     */
    public static void e(Object object) {
        e(LOG_TAG, object);
    }

    /**
     * error类型
     *
     * @param tag
     * @param object
     */
    public static void e(String tag, Object object) {
        e(tag, object, null);
    }

    /**
     * error类型
     *
     * @param tag
     * @param object
     * @param tr
     */
    public static void e(String tag, Object object, Throwable tr) {
        if (object == null) {
            return;
        }

        log(tag, object.toString(), tr, 'e');
    }

    /**
     * 调试类型
     *
     * @param object
     */
    public static void d(Object object) {
        d(LOG_TAG, object);
    }

    /**
     * 调试类型
     *
     * @param tag
     * @param object
     */
    public static void d(String tag, Object object) {
        d(tag, object, null);
    }

    /**
     * 调试类型
     *
     * @param tag
     * @param object
     * @param tr
     */
    public static void d(String tag, Object object, Throwable tr) {
        if (object == null) {
            return;
        }
        log(tag, object.toString(), tr, 'd');
    }

    /**
     * info类型
     *
     * @param object
     */
    public static void i(Object object) {
        i(LOG_TAG, object);
    }

    /**
     * info类型
     *
     * @param tag
     * @param object
     */
    public static void i(String tag, Object object) {
        i(tag, object, null);
    }

    /**
     * info类型
     *
     * @param tag
     * @param object
     * @param tr
     */
    public static void i(String tag, Object object, Throwable tr) {
        if (object == null) {
            return;
        }
        log(tag, object.toString(), tr, 'i');
    }

    /**
     * verbose类型(默认)
     *
     * @param object
     */
    public static void v(Object object) {
        v(LOG_TAG, object);
    }

    /**
     * verbose类型(默认详细)
     *
     * @param tag
     * @param object
     */
    public static void v(String tag, Object object) {
        v(tag, object, null);
    }

    /**
     * verbose类型(默认详细)
     *
     * @param tag
     * @param object
     * @param tr
     */
    public static void v(String tag, Object object, Throwable tr) {
        if (object == null) {
            return;
        }
        log(tag, object.toString(), tr, 'v');
    }

    /**
     * 普通输出类型
     *
     * @param tag
     * @param msg
     * @param atr
     * @param type 日志类型
     */
    private static void log(String tag, String msg, Throwable atr, char type) {
        // A null tag can only arrive through the explicit-tag overloads, because the others pass
        // LOG_TAG.
        if (null == tag || null == msg) {
            return;
        }
        if (LOG_SWITCH) {
            // A message prints at its own priority only if LOG_TYPE equals that level or is 'v',
            // with 'i' paired to LOG_TYPE 'd'. Every other case falls to the last branch and
            // prints at verbose. So with LOG_TYPE 'e', a warning still reaches Logcat, but through
            // Log.v.
            if ('e' == type && ('e' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.e(tag, createMessage(msg), atr);
            } else if ('w' == type && ('w' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.w(tag, createMessage(msg), atr);
            } else if ('d' == type && ('d' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.d(tag, createMessage(msg), atr);
            } else if ('i' == type && ('d' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.i(tag, createMessage(msg), atr);
            } else {
                Log.v(tag, createMessage(msg), atr);
            }
            if (LOG_TO_FILE) {
                // The file copy gets the raw message without the thread/line prefix, plus the
                // stack trace on a new line when a Throwable was given.
                String exception = msg + (atr == null ? "" : "\n"
                        + Log.getStackTraceString(atr));
                log2File(String.valueOf(type), tag, exception);
            }
        }
    }

    /**
     * 获取当前调用日志输出的线程以及文件代码行
     *
     * @return [线程名(线程ID): 文件名:行号]
     */
    private static String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return null;
        }

        // Frames are walked from the top of the stack. Native frames, frames of Thread itself
        // (such as getStackTrace) and every frame from this file are skipped, so the first
        // remaining frame is the caller of the public log method. If all frames are skipped, null
        // comes back and createMessage leaves the message unprefixed.
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (st.getFileName().equals("LogUtils.java")){
                continue;
            }

            return "[" + Thread.currentThread().getName() + "("
                    + Thread.currentThread().getId() + "): " + st.getFileName()
                    + ":" + st.getLineNumber() + "]";
        }

        return null;
    }

    private static String createMessage(String msg){
        String functionName = getFunctionName();
        return (functionName == null ? msg
                : (functionName + " - " + msg));
    }

    /**
     * 输出日志到文件
     *
     * @param tag
     * @param type 日志级别
     * @param text
     */
    private static synchronized void log2File(String type, String tag, String text){
        Date now = new Date();
        String date = FILE_SUFFIX.format(now);
        // Each entry is the timestamp, the type letter, the tag and the text, joined by colons.
        String dateLogContent = LOG_FORMAT.format(now) + ":"+ type + ":" + tag + ":" + text; // 日志输出格式
        File destDir = new File(LOG_FILE_PATH);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // The name is LOG_FILE_NAME followed by the yyyy-MM-dd day with no extension. savedaylog
        // and deldaylog add ".txt", so they work on a different file.
        File file = new File(LOG_FILE_PATH,
                LOG_FILE_NAME + date);
        try {
            // The true flag opens the file in append mode. Closing the BufferedWriter flushes the
            // line and also closes the underlying FileWriter, so the second close has nothing left
            // to do.
            FileWriter filerWriter = new FileWriter(file, true);
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(dateLogContent);
            bufWriter.newLine();
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


   //仅调试版本：追加写入当天的日志文件
    public static synchronized void savedaylog(String text) {
        if (!Constant.isBuildDebug()){
            return;
        }
        RandomAccessFile    raf = null;
        Date                now = new Date();
        String              date = FILE_SUFFIX.format(now);
        // The text goes in without a type or tag and ends with CRLF; getBytes uses the platform
        // default charset.
        String dateLogContent = LOG_FORMAT.format(now) + ":"+ text+"\r\n"; // 日志输出格式
        File destDir = new File(LOG_FILE_PATH);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        try{
            File file = new File(LOG_FILE_PATH + "/" + LOG_FILE_NAME + date +".txt");
            raf = new RandomAccessFile(file,"rw");
            // Seeking to the current length makes the write append, and "rw" mode creates the file
            // if it is missing. I/O errors are rethrown unchecked, unlike log2File, which only
            // prints them. The finally block closes the file again even after the close in the try
            // has succeeded.
            raf.seek(file.length());
            raf.write(dateLogContent.getBytes());
            raf.close();
        }catch(FileNotFoundException e){
            throw new RuntimeException(e);
        }catch(IOException e){
            throw new RuntimeException(e);
        }finally{
            if(raf!=null){
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deldaylog(){
        //删除当天的日志
        Date                now = new Date();
        // Only the ".txt" file that savedaylog writes is targeted; the extensionless file written
        // by log2File for the same day stays.
        String              date = FILE_SUFFIX.format(now);
        File file = new File(LOG_FILE_PATH,
                LOG_FILE_NAME + date+".txt");
        if (file.exists()){
            file.delete();
        }
    }
    /**
     * 获取当前时间往前 LOG_SAVE_DAYS 天的日期
     *
     * @return
     */
    private static Date getDateBefore() {
        Date now = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        // Subtracting from DATE lets Calendar roll back across month and year boundaries at the
        // same time of day. With LOG_SAVE_DAYS 7, day 3 becomes day 27 of the previous month when
        // that month has 31 days.
        c.set(Calendar.DATE, c.get(Calendar.DATE) - LOG_SAVE_DAYS);
        return c.getTime();
    }
}
