/*
 * Hashes a string with MD5 and returns it as lowercase hex, either all 32 digits or the middle 16.
 */
package com.bralelio.zhineng.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *md5 16把32位的md5后8到24位作为16位的加密串
 * */
public class MD5Utils {
    public static String strToMd5By32(String str){
        String reStr = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes){
                // Masking with 0xff turns the signed byte into 0–255, and values under 16 get a
                // leading zero so every byte gives two digits: byte -1 gives "ff" and byte 10
                // gives "0a".
                int bt = b&0xff;
                if (bt < 16){
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(bt));
            }
            reStr = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return reStr;
    }
    public static String strToMd5By16(String str){
        String reStr = strToMd5By32(str);
        if (reStr != null){
            // Characters 8 through 23 of the hex string are digest bytes 4 through 11.
            return reStr.substring(8,24);
        }
        return reStr;
    }
}
