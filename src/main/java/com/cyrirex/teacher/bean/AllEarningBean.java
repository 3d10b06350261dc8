/*
 * Stores income amounts as doubles and three range counts as ints, each set and read through its
 * own accessor pair. No field is computed from another, so callers must keep the amounts
 * consistent themselves.
 */
package com.cyrirex.teacher.bean;

/**
 * 月收入的数据对象
 */
public class AllEarningBean {

    /**
     * totalIncome is never recalculated: after setDayaIncome(100.0) and setOtherIncome(50.0) on a
     * new object, getTotalIncome still returns 0.0 until it is set directly.
     */
    private double totalIncome;
    private double thisMonthExpectIncome;
    private double dayaIncome;
    private double otherIncome;
    private double thisMonthActualIncome;
    /**
     * The three range fields are plain ints that default to 0 when never set, so a stored 0 cannot
     * be told apart from a missing value.
     */
    private int complaintsDaysRange;
    private int attendanceRange;
    private int vipAttendanceRange;

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getThisMonthExpectIncome() {
        return thisMonthExpectIncome;
    }

    public void setThisMonthExpectIncome(double thisMonthExpectIncome) {
        this.thisMonthExpectIncome = thisMonthExpectIncome;
    }

    public double getDayaIncome() {
        return dayaIncome;
    }

    public void setDayaIncome(double dayaIncome) {
        this.dayaIncome = dayaIncome;
    }

    public double getOtherIncome() {
        return otherIncome;
    }

    public void setOtherIncome(double otherIncome) {
        this.otherIncome = otherIncome;
    }

    public double getThisMonthActualIncome() {
        return thisMonthActualIncome;
    }

    public void setThisMonthActualIncome(double thisMonthActualIncome) {
        this.thisMonthActualIncome = thisMonthActualIncome;
    }

    public int getComplaintsDaysRange() {
        return complaintsDaysRange;
    }

    public void setComplaintsDaysRange(int complaintsDaysRange) {
        this.complaintsDaysRange = complaintsDaysRange;
    }

    public int getAttendanceRange() {
        return attendanceRange;
    }

    public void setAttendanceRange(int attendanceRange) {
        this.attendanceRange = attendanceRange;
    }

    public int getVipAttendanceRange() {
        return vipAttendanceRange;
    }

    public void setVipAttendanceRange(int vipAttendanceRange) {
        this.vipAttendanceRange = vipAttendanceRange;
    }
}
