/*
 * Carries a list of scheduled sessions, each with its name, time range, status, teaching mode and
 * attendance figures. The outer class only wraps the list returned by getRows. Each RowsBean is a
 * set of independent fields with plain accessors and no derived values.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

public class TimeTableBean {

    /**
     * Null until setRows runs; getRows returns the stored list object itself.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String courseScheduleId;
        private String courseScheduleName;
        private String startClassTime;
        private String endClassTime;
        private String status;
        /**
         * Unlike the tenant beans, the counters below are ints. A row whose counter was never set
         * reads as 0, which cannot be told apart from a real zero.
         */
        private String teachMode;
        /**
         * currentClassTimes and totalClassTimes are stored independently, and nothing here keeps
         * the current count at or below the total. A caller showing something like 3 of 10 must
         * not assume that bound.
         */
        private int currentClassTimes;
        private int totalClassTimes;
        private int studentNum;
        /**
         * leaveStudentNum is also separate from studentNum, and no check keeps it within
         * studentNum. A difference such as studentNum - leaveStudentNum (8 - 2 = 6) can come out
         * negative if the values disagree.
         */
        private int leaveStudentNum;
        private String studentNames;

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

        public String getStartClassTime() {
            return startClassTime;
        }

        public void setStartClassTime(String startClassTime) {
            this.startClassTime = startClassTime;
        }

        public String getEndClassTime() {
            return endClassTime;
        }

        public void setEndClassTime(String endClassTime) {
            this.endClassTime = endClassTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTeachMode() {
            return teachMode;
        }

        public void setTeachMode(String teachMode) {
            this.teachMode = teachMode;
        }

        public int getCurrentClassTimes() {
            return currentClassTimes;
        }

        public void setCurrentClassTimes(int currentClassTimes) {
            this.currentClassTimes = currentClassTimes;
        }

        public int getTotalClassTimes() {
            return totalClassTimes;
        }

        public void setTotalClassTimes(int totalClassTimes) {
            this.totalClassTimes = totalClassTimes;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }

        public int getLeaveStudentNum() {
            return leaveStudentNum;
        }

        public void setLeaveStudentNum(int leaveStudentNum) {
            this.leaveStudentNum = leaveStudentNum;
        }

        public String getStudentNames() {
            return studentNames;
        }

        public void setStudentNames(String studentNames) {
            this.studentNames = studentNames;
        }
    }
}
