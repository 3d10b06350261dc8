/*
 * Holds after-class homework for one day, each item tied to a course by its schedule id and name,
 * with a music group name, a creation time and an expiry date. Items also repeat the day and carry
 * a header flag, the same layout as ExtracurricularTrainingBean, but keyed by course schedule
 * rather than an id of their own.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

/**
 * 按日期分组的课后作业
 */
public class TaskBean {

    private String day;
    private List<ListBean> list;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Kept as a String, so compare it with equals rather than parsing it to a number.
         */
        private String courseScheduleId;
        private String courseScheduleName;
        private String musicGroupName;
        private String createTime;
        /**
         * Raw string in the server's format; parse before comparing it with a date to see whether
         * the homework has expired.
         */
        private String expireDate;
        private String day;
        /**
         * False on each new instance, so every item from the server is a plain row until code
         * marks one as a header.
         */
        private boolean header;//本地分组头

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getCourseScheduleName() {
            return courseScheduleName;
        }

        public void setCourseScheduleName(String courseScheduleName) {
            this.courseScheduleName = courseScheduleName;
        }

        public String getMusicGroupName() {
            return musicGroupName;
        }

        public void setMusicGroupName(String musicGroupName) {
            this.musicGroupName = musicGroupName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }
    }
}
