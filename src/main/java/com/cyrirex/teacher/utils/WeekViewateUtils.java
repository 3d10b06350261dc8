/*
 * Builds two seven-item lists covering today and the six following days, using the default time
 * zone. One list holds full dates; the other holds weekday-plus-day labels.
 */
package com.cyrirex.teacher.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 从今天起连续七天的日期
 */
public class WeekViewateUtils {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 今天起七天的日期，yyyy-MM-dd
     */
    public static List<String> getLast7date() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            list.add(format.format(calendar.getTime()));
            // Adding one day rolls over month and year ends. The day after a month's last day
            // therefore formats as 01 of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 今天起七天的星期与日，每项为 星期 + 换行 + 两位的日，例如 "一\n05"
     */
    public static List<String> getLastSevenDateAndWeek() {
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.CHINA);
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK from
            // 0 to 6.
            list.add(WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "\n" + format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
