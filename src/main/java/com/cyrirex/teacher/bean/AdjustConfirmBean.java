/*
 * Holds a start time string, a schedule-id string, a holiday flag and a list of weekday and
 * start-time pairs as mutable fields. Nothing here checks or derives a value, and each accessor
 * reads or writes exactly one field.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

public class AdjustConfirmBean {

    private String courseCreateStartTime;
    /**
     * A single String, not a list; nothing here splits or parses it, so handling several ids is
     * left to callers.
     */
    private String courseScheduleIds;
    private boolean holiday;
    /**
     * Null until setCourseTimes is called; the setter keeps the caller's list itself, so later
     * edits to that list show through getCourseTimes.
     */
    private List<CourseTimesBean> courseTimes;

    public String getCourseCreateStartTime() {
        return courseCreateStartTime;
    }

    public void setCourseCreateStartTime(String courseCreateStartTime) {
        this.courseCreateStartTime = courseCreateStartTime;
    }

    public String getCourseScheduleIds() {
        return courseScheduleIds;
    }

    public void setCourseScheduleIds(String courseScheduleIds) {
        this.courseScheduleIds = courseScheduleIds;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public List<CourseTimesBean> getCourseTimes() {
        return courseTimes;
    }

    public void setCourseTimes(List<CourseTimesBean> courseTimes) {
        this.courseTimes = courseTimes;
    }

    public static class CourseTimesBean {

        private String dayOfWeek;
        private String startClassTime;

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public String getStartClassTime() {
            return startClassTime;
        }

        public void setStartClassTime(String startClassTime) {
            this.startClassTime = startClassTime;
        }
    }
}
