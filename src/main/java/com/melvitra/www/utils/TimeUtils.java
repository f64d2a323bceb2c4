package com.melvitra.www.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 秒数转为时长文字：under an hour "mm:ss" (e.g. 75 gives "01:15"), otherwise "HH:mm:ss"
     * (3725 gives "01:02:05"). Negative values count as 0.
     */
    public static String convertSecondsToTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    /**
     * 当前时间是否在 [begin, end) 时段内（本地时间，精确到分钟）。When the end is earlier than the
     * begin the scope crosses midnight: (22, 0, 6, 0) holds from 22:00 through 05:59. Equal begin
     * and end make an empty scope.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMin;
        int end = endHour * 60 + endMin;
        if (begin <= end) {
            return current >= begin && current < end;
        }
        return current >= begin || current < end;
    }
}
