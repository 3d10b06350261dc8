/*
 * Holds an earnings report in three levels: a grand total, a list of categories each with a
 * description and an amount, and under each category a list of amounts by date. Every level is a
 * plain holder filled from the server, with no sums computed here.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

/**
 * 收入统计
 */
public class EarningStatisicstBean {

    /**
     * Taken as received; nothing here checks it against the category amounts. Being a double, a
     * sum like 0.1 plus 0.2 gives 0.30000000000000004, so round before display or comparison.
     */
    private double total;
    private List<DataBeanX> data;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One category; its own data list holds the dated breakdown, while the outer data field is the
     * list of these categories.
     */
    public static class DataBeanX {

        private String desc;
        private double amount;
        private List<DataBean> data;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Raw string in the server's format; parse before sorting or comparing dates.
             */
            private String date;
            private double amount;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }
    }
}
