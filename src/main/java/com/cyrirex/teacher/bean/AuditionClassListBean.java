/*
 * Holds one audition class as base info plus a schedule grouped by day, where each day lists its
 * time slots with a start time and a status. The nesting is a list of days (ListBeanX), each with
 * its own slot list (ListBean), so visiting every slot takes two loops. Every reference field and
 * list stays null, and every int 0, until set.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

public class AuditionClassListBean {

    private BaseInfoBean baseInfo;
    private List<ListBeanX> list;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * The class's identity, subject and lesson length. singleClassMinutes is a string, so using it
     * as a number needs parsing, which fails on null or non-numeric text.
     */
    public static class BaseInfoBean {

        private String id;
        private String name;
        private String subjectId;
        private String subjectName;
        private String singleClassMinutes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSingleClassMinutes() {
            return singleClassMinutes;
        }

        public void setSingleClassMinutes(String singleClassMinutes) {
            this.singleClassMinutes = singleClassMinutes;
        }
    }

    /**
     * One day of the schedule. day is a string in whatever format the data carries, and list holds
     * that day's slots or is null.
     */
    public static class ListBeanX {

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

        /**
         * A single slot, with its start time kept as a string.
         */
        public static class ListBean {

            private String startTime;
            /**
             * An int that reads 0 until set, so an unset status cannot be told apart from a real
             * 0.
             */
            private int status;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
