/*
 * Holds the extracurricular training items for one day, each with an id, a title, a creation time
 * and an expiry date. Each item also carries its own day and a header flag, which allows several
 * days to be flattened into one sequence where header rows mark where each day starts.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

/**
 * 按日期分组的课外训练
 */
public class ExtracurricularTrainingBean {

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

        private String id;
        private String title;
        private String createTime;
        private String expireDate;
        /**
         * Repeats the outer day on each item, so an item can show its date without its parent
         * object.
         */
        private String day;
        /**
         * False on each new instance, so every item from the server is a plain row until code
         * marks one as a header.
         */
        private boolean header;//本地分组头

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
