/*
 * Static date helpers built around getDate, which turns an API string into a Date by trying
 * several patterns, and a private format that renders a Date with a given pattern. The String
 * overloads combine the two and return an empty string for input that cannot be parsed. Every call
 * creates its own SimpleDateFormat in Locale.CHINA, so no formatter is shared between threads, and
 * all values use the default time zone.
 */
package com.calvafen.common_base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：接口返回的日期为 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 格式的字符串
 */
public class DateUtil {
    /**
     * 解析时依次尝试的格式，长的在前（短格式会忽略多余的时间部分）
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Sunday is 1, which gives index 0.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final long MINUTE = 60 * 1000L;
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * MINUTE;

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 先解析再按 pattern 格式化，无法解析时返回 ""
     */
    private static String format(String dateStr, String pattern) {
        Date date = getDate(dateStr);
        return date == null ? "" : format(date, pattern);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 字符串转日期，无法解析时返回 null
     */
    public static Date getDate(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        // parse(String) stops where the pattern ends and ignores leftover text, so a shorter
        // pattern tried first would cut off the time. A string with date and seconds matches the
        // first pattern; a date alone fails the first two and matches the third.
        for (String pattern : PARSE_PATTERNS) {
            try {
                // Returns on the first pattern that parses; trimming lets input with surrounding
                // spaces through.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 相差分钟数：end - start
     */
    public static long getMinuteDiff(Date start, Date end) {
        // Integer division truncates toward zero: 90 min 59 s gives 90, and −30 s gives 0.
        return (end.getTime() - start.getTime()) / MINUTE;
    }

    /**
     * 相差天数：end - start
     */
    public static int getDayDiff(Date start, Date end) {
        return getDayDiff(start.getTime(), end.getTime());
    }

    public static int getDayDiff(long start, long end) {
        // Counts whole 24-hour blocks, not calendar days: 47 hours gives 1 even when it spans two
        // midnights.
        return (int) ((end - start) / DAY);
    }

    /**
     * 是否为今天
     */
    public static boolean isToday(String dateStr) {
        Date date = getDate(dateStr);
        // Compares the day strings, so the time of day is ignored.
        return date != null && format(date, "yyyy-MM-dd").equals(format(new Date(), "yyyy-MM-dd"));
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String currentDatetime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurDateStr() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 七天后的日期 yyyy-MM-dd
     */
    public static String getSevenDayTime() {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries the addition over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 毫秒值转 yyyy-MM-dd HH:mm:ss
     */
    public static String getMillon(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 毫秒值转 yyyy-MM-dd
     */
    public static String getDay(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    /**
     * 日（1 ~ 31）
     */
    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 月（1 ~ 12）
     */
    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so January becomes 1.
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /**
     * yyyy，date 为 null 时取当前年份
     */
    public static String getCurYearStr(Date date) {
        return format(date == null ? new Date() : date, "yyyy");
    }

    /**
     * MM
     */
    public static String getCurMonthStr(Date date) {
        return format(date, "MM");
    }

    /**
     * dd
     */
    public static String getCurDayStr(Date date) {
        return format(date, "dd");
    }

    /**
     * yyyy-MM
     */
    public static String getCurDateyyyy_MMStr(Date date) {
        return format(date, "yyyy-MM");
    }

    /**
     * yyyy.MM.dd
     */
    public static String dateFormat(String dateStr) {
        return format(dateStr, "yyyy.MM.dd");
    }

    public static String dateFormat(Date date) {
        return format(date, "yyyy.MM.dd");
    }

    /**
     * yyyy年MM月dd日
     */
    public static String dateCurrencyFormat(String dateStr) {
        return format(dateStr, "yyyy年MM月dd日");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String dateFormatNoSecond(String dateStr) {
        return format(dateStr, "yyyy-MM-dd HH:mm");
    }

    /**
     * MM-dd
     */
    public static String dateFormatMM_dd(String dateStr) {
        return format(dateStr, "MM-dd");
    }

    /**
     * MM月dd日
     */
    public static String dateFormatMMdd(String dateStr) {
        return format(dateStr, "MM月dd日");
    }

    /**
     * HH:mm
     */
    public static String dateFormatHH_mm(String dateStr) {
        return format(dateStr, "HH:mm");
    }

    /**
     * HH:mm
     */
    public static String dateCurrencyGetHH_mm(String dateStr) {
        return format(dateStr, "HH:mm");
    }

    /**
     * MM
     */
    public static String dateCurrencyGetMM(String dateStr) {
        return format(dateStr, "MM");
    }

    /**
     * 星期：日、一 ~ 六
     */
    public static String dateCurrencyGetWeek(String dateStr) {
        Date date = getDate(dateStr);
        // Example: a Wednesday has DAY_OF_WEEK 4, so index 3 gives 三; input that cannot be parsed
        // gives an empty string.
        return date == null ? "" : WEEKS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }
}
