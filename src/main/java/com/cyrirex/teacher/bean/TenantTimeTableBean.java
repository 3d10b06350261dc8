/*
 * Holds a list of timetable rows, each describing one class group with its subject, student names
 * and course-time counts. The outer object only wraps the list; callers read it with getRows and
 * then use the nested RowsBean getters. Every row value is kept as a String, and the accessors do
 * no parsing or checking.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

public class TenantTimeTableBean {

    /**
     * Stays null until setRows is called; getRows hands back this same list object, so changes
     * made through it show up here as well.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each accessor only reads or writes its own field, so any field a caller never sets stays
     * null.
     */
    public static class RowsBean {

        private String id;
        private String classGroupId;
        private String name;
        private String groupType;
        private String subjectName;
        /**
         * Counts and minutes such as singleClassMinutes, totalCourseTimes, currentClassTimes and
         * surplusClassTimes are Strings here. Any arithmetic on them needs a parse by the caller,
         * which must also handle null or non-numeric text.
         */
        private String singleClassMinutes;
        private String coursesEndDate;
        private String studentNames;
        /**
         * A flag kept as a String rather than a boolean; this class does not fix which values it
         * may hold.
         */
        private String studentIsFull;
        private String totalCourseTimes;
        private String currentClassTimes;
        private String surplusClassTimes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassGroupId() {
            return classGroupId;
        }

        public void setClassGroupId(String classGroupId) {
            this.classGroupId = classGroupId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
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

        public String getCoursesEndDate() {
            return coursesEndDate;
        }

        public void setCoursesEndDate(String coursesEndDate) {
            this.coursesEndDate = coursesEndDate;
        }

        public String getStudentNames() {
            return studentNames;
        }

        public void setStudentNames(String studentNames) {
            this.studentNames = studentNames;
        }

        public String getStudentIsFull() {
            return studentIsFull;
        }

        public void setStudentIsFull(String studentIsFull) {
            this.studentIsFull = studentIsFull;
        }

        public String getTotalCourseTimes() {
            return totalCourseTimes;
        }

        public void setTotalCourseTimes(String totalCourseTimes) {
            this.totalCourseTimes = totalCourseTimes;
        }

        public String getCurrentClassTimes() {
            return currentClassTimes;
        }

        public void setCurrentClassTimes(String currentClassTimes) {
            this.currentClassTimes = currentClassTimes;
        }

        public String getSurplusClassTimes() {
            return surplusClassTimes;
        }

        public void setSurplusClassTimes(String surplusClassTimes) {
            this.surplusClassTimes = surplusClassTimes;
        }
    }
}
