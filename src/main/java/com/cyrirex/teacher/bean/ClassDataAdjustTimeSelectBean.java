/*
 * Serializable holder for one class time picked during a batch schedule change, kept as two forms
 * of the weekday plus a time, all as strings.
 */
package com.cyrirex.teacher.bean;

import java.io.Serializable;

/**
 * 批量调课选择的上课时间
 */
public class ClassDataAdjustTimeSelectBean implements Serializable {

    private String week;//周一..周日
    /**
     * A string, not an int, so parse it before any day arithmetic; keep it in step with week,
     * since both name the same day.
     */
    private String weekNum;//1-7
    private String time;//HH:mm

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
