/*
 * Holds a list of student rows, each with a name, an avatar and a count of consecutive absences.
 * The rows list is null until set and each row is a plain holder.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

public class StudentListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String userName;
        private String avatar;
        /**
         * Reads 0 until set, so a missing value looks the same as no absences. Example: 3 means a
         * run of three sessions missed in a row.
         */
        private int continuousAbsenteeismTimes;//连续缺勤次数

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getContinuousAbsenteeismTimes() {
            return continuousAbsenteeismTimes;
        }

        public void setContinuousAbsenteeismTimes(int continuousAbsenteeismTimes) {
            this.continuousAbsenteeismTimes = continuousAbsenteeismTimes;
        }
    }
}
