/*
 * Holds course sessions nested two levels deep. The outer object carries appealHoursRange and a
 * RowsBeanX, and RowsBeanX carries the actual List of RowsBean entries, so callers reach a session
 * through getRows().getRows(). Each session row adds date, school, teacher and adjustment fields
 * to the usual schedule fields, plus a local selection flag. Only the innermost RowsBean
 * implements Serializable.
 */
package com.cyrirex.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class TimeTableraVipChilBean {

    /**
     * An int, so it reads 0 when never set; this class never uses it to limit anything.
     */
    private int appealHoursRange;
    /**
     * Null until setRows is called. getRows().getRows() then throws a NullPointerException, so
     * callers must check both levels for null.
     */
    private RowsBeanX rows;

    public int getAppealHoursRange() {
        return appealHoursRange;
    }

    public void setAppealHoursRange(int appealHoursRange) {
        this.appealHoursRange = appealHoursRange;
    }

    public RowsBeanX getRows() {
        return rows;
    }

    public void setRows(RowsBeanX rows) {
        this.rows = rows;
    }

    /**
     * A holder with a single list field; its only role is the extra nesting level.
     */
    public static class RowsBeanX {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Serializable lets a single row be written through Java serialization on its own.
         * RowsBeanX and the outer class are not Serializable, so a whole result cannot be
         * serialized that way.
         */
        public static class RowsBean implements Serializable {

            private String courseScheduleId;
            private String courseScheduleName;
            private String classDate;
            private String startClassTime;
            private String endClassTime;
            private String status;
            private String teachMode;
            private String type;
            private String actualTeacherId;
            private String actualTeacherName;
            private String schoolId;
            private String schoolName;
            /**
             * Kept as an int rather than a boolean, so callers compare it against specific values;
             * an unset row reads 0.
             */
            private int enableAdjustInToday;
            /**
             * expiryDate and classDate are Strings, so any date comparison needs parsing by the
             * caller.
             */
            private String expiryDate;
            /**
             * Not transient, so the selection state travels with a serialized row. It starts false
             * for each new row, and setSelcet is the only way to change it.
             */
            private boolean selcet;//调课时本地选中状态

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

            public String getClassDate() {
                return classDate;
            }

            public void setClassDate(String classDate) {
                this.classDate = classDate;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getActualTeacherId() {
                return actualTeacherId;
            }

            public void setActualTeacherId(String actualTeacherId) {
                this.actualTeacherId = actualTeacherId;
            }

            public String getActualTeacherName() {
                return actualTeacherName;
            }

            public void setActualTeacherName(String actualTeacherName) {
                this.actualTeacherName = actualTeacherName;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public int getEnableAdjustInToday() {
                return enableAdjustInToday;
            }

            public void setEnableAdjustInToday(int enableAdjustInToday) {
                this.enableAdjustInToday = enableAdjustInToday;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public void setExpiryDate(String expiryDate) {
                this.expiryDate = expiryDate;
            }

            public boolean isSelcet() {
                return selcet;
            }

            public void setSelcet(boolean selcet) {
                this.selcet = selcet;
            }
        }
    }
}
