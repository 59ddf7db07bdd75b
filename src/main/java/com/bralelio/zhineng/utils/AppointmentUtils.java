/*
 * Builds the display texts for cleaning schedules: a time in 12-hour form with a localized morning
 * or afternoon prefix, and the repeat days as localized weekday names joined by spaces.
 */
package com.bralelio.zhineng.utils;

import android.content.Context;

import com.bralelio.zhineng.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Texts of the cleaning schedules.
 */
public final class AppointmentUtils {

    /**
     * Indexed by day number. A number outside the array makes timingPrompt throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] WEEK_NAMES = {R.string.laser_Sun, R.string.laser_Mon, R.string.laser_Tue,
            R.string.laser_Wed, R.string.laser_Thur, R.string.laser_Fri, R.string.laser_Sat};

    /**
     * 24小时 "H:mm" 转为上午/下午文字加 "hh:mm"，如 00:30 → AM12:30，15:05 → PM03:05。
     * AddAppointmentActivity.getStartTextTime cuts the am/pm text off and parses this back.
     */
    public static String getTime(Context context, String time) {
        String[] times = time.split(":");
        int hour = Integer.parseInt(times[0]);
        String text = context.getString(hour < 12 ? R.string.amText : R.string.pmText);
        // Hours 0 and 12 both become 12. For example, 12:45 gives the pm text followed by "12:45".
        // The minutes part is copied unchanged, with no padding added.
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return text + String.format(Locale.US, "%02d", hour12) + ":" + times[1];
    }

    /**
     * 重复的星期文字：按顺序列出所选的天（0 周日 .. 6 周六）
     */
    public static String timingPrompt(ArrayList<Integer> weekIdList, Context context) {
        StringBuilder sb = new StringBuilder();
        for (int week : weekIdList) {
            // A space goes only between names, so an empty list gives an empty string.
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(context.getString(WEEK_NAMES[week]));
        }
        return sb.toString();
    }
}
