/*
 * Holds one month of a learning report: a month label, a times count, total minutes, a status code
 * and a link to the report.
 */
package com.cyrirex.teacher.bean;

/**
 * 学习报告
 */
public class LearningReportBean {

    private String month;//yyyy年MM月
    private int times;
    /**
     * Minutes. Example: 135 shows as 2 h 15 min after dividing by 60 and taking the remainder.
     */
    private int totalMinutes;
    /**
     * An int that reads 0 until set, and 0 is not the generated code 1, so an unset status counts
     * as not generated.
     */
    private int status;//1 已生成
    private String reportLink;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReportLink() {
        return reportLink;
    }

    public void setReportLink(String reportLink) {
        this.reportLink = reportLink;
    }
}
