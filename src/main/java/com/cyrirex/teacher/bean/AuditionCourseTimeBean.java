/*
 * Holds one selectable time entry, with the constructor setting a time string, a boolean flag and
 * an int status together. time and isChick are public and can be changed directly, bypassing the
 * setters; status is reached only through its accessors.
 */
package com.cyrirex.teacher.bean;

/**
 * 试听课上课时间
 */

public class AuditionCourseTimeBean {

    public String time;
    public boolean isChick;       //  判断当前是否被点
    private int status;     //  当前时间是否能点击

    public AuditionCourseTimeBean(String time, boolean isChick, int status) {
        this.time = time;
        this.isChick = isChick;
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
