/*
 * Wraps a list of schedule rows, each naming one course session with its start and end times, its
 * status and the teacher who actually taught it. Callers go through getRows and the nested
 * RowsBean getters; no field is parsed or validated.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

public class TenantTimeTableChildBean {

    /**
     * Null until setRows is called; the getter returns the stored list itself, not a copy.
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
        /**
         * Start time, end time and status are plain Strings, so comparing or ordering sessions by
         * time needs parsing done elsewhere.
         */
        private String startClassTime;
        private String endClassTime;
        private String status;
        private String actualTeacherId;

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

        public String getActualTeacherId() {
            return actualTeacherId;
        }

        public void setActualTeacherId(String actualTeacherId) {
            this.actualTeacherId = actualTeacherId;
        }
    }
}
