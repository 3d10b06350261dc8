/*
 * Describes one class group in a list: its school, music group, subjects, class-time counts,
 * purchase and expiry dates, student roster and study-report link. Every field has a plain getter
 * and setter with no checks, so values pass through unchanged. Numeric data is split between
 * types: some counts are ints or a double, while other counts and all ids and dates are Strings.
 */
package com.cyrirex.teacher.bean;

public class ClassListBean {

    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int threeClassNoAttendanceStudentNum;
    private String subjectNames;
    /**
     * surplusClassTimes, singleClassTimes and totalClassTimes are Strings, unlike
     * currentClassTimes below. Deriving surplus from total 20 and current 8 needs parsing first,
     * and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String surplusClassTimes;
    private String singleClassTimes;

    /**
     * Dates here and below are kept as raw Strings with no enforced format, so comparing or
     * sorting them needs parsing by the caller.
     */
    private String courseStartDate;
    private int buyMonths;

    /**
     * hasReport and studyReportUrl are set independently; nothing ties a true flag to a non-null
     * URL.
     */
    private boolean hasReport;
    private String studyReportUrl;

    private String classMode;
    /**
     * A double, so a monthly average such as 2.5 keeps its fraction, unlike the int and String
     * counts.
     */
    private double avgClassTimesOfMonth;

    private String schoolName;
    private String musicGroupName;

    /**
     * Held as one String rather than a collection, so any splitting into separate ids is left to
     * the caller.
     */
    private String subjectIdList;
    private String paymentExpireDate;
    /**
     * The only class-time count stored as an int; it defaults to 0 when never set.
     */
    private int currentClassTimes;

    private String classGroupName;
    private String totalClassTimes;

    /**
     * schoolId and the ids below are Strings, so they must be compared with equals, not ==.
     */
    private String schoolId;

    /**
     * studentNum is a String, and studentNames holds all the names in one String, so the count is
     * not derived from the names.
     */
    private String studentNum;
    private String studentNames;
    private String musicGroupId;
    private String classGroupId;
    private String coursesExpireDate;

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public int getBuyMonths() {
        return buyMonths;
    }

    public void setBuyMonths(int buyMonths) {
        this.buyMonths = buyMonths;
    }

    /**
     * Named isHasReport so the boolean property keeps the name hasReport under the JavaBeans
     * is-prefix convention.
     */
    public boolean isHasReport() {
        return hasReport;
    }

    public void setHasReport(boolean hasReport) {
        this.hasReport = hasReport;
    }

    public String getStudyReportUrl() {
        return studyReportUrl;
    }

    public void setStudyReportUrl(String studyReportUrl) {
        this.studyReportUrl = studyReportUrl;
    }

    public String getClassMode() {
        return classMode;
    }

    public void setClassMode(String classMode) {
        this.classMode = classMode;
    }

    public double getAvgClassTimesOfMonth() {
        return avgClassTimesOfMonth;
    }

    public void setAvgClassTimesOfMonth(double avgClassTimesOfMonth) {
        this.avgClassTimesOfMonth = avgClassTimesOfMonth;
    }

    public String getStudentNames() {
        return studentNames;
    }

    public void setStudentNames(String studentNames) {
        this.studentNames = studentNames;
    }

    public String getMusicGroupName() {
        return musicGroupName;
    }

    public void setMusicGroupName(String musicGroupName) {
        this.musicGroupName = musicGroupName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMusicGroupId() {
        return musicGroupId;
    }

    public void setMusicGroupId(String musicGroupId) {
        this.musicGroupId = musicGroupId;
    }

    public String getSubjectIdList() {
        return subjectIdList;
    }

    public void setSubjectIdList(String subjectIdList) {
        this.subjectIdList = subjectIdList;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getPaymentExpireDate() {
        return paymentExpireDate;
    }

    public void setPaymentExpireDate(String paymentExpireDate) {
        this.paymentExpireDate = paymentExpireDate;
    }

    public int getCurrentClassTimes() {
        return currentClassTimes;
    }

    public void setCurrentClassTimes(int currentClassTimes) {
        this.currentClassTimes = currentClassTimes;
    }

    public String getClassGroupId() {
        return classGroupId;
    }

    public void setClassGroupId(String classGroupId) {
        this.classGroupId = classGroupId;
    }

    public String getTotalClassTimes() {
        return totalClassTimes;
    }

    public void setTotalClassTimes(String totalClassTimes) {
        this.totalClassTimes = totalClassTimes;
    }

    public String getClassGroupName() {
        return classGroupName;
    }

    public void setClassGroupName(String classGroupName) {
        this.classGroupName = classGroupName;
    }

    public String getCoursesExpireDate() {
        return coursesExpireDate;
    }

    public void setCoursesExpireDate(String coursesExpireDate) {
        this.coursesExpireDate = coursesExpireDate;
    }

    public String getSingleClassTimes() {
        return singleClassTimes;
    }

    public void setSingleClassTimes(String singleClassTimes) {
        this.singleClassTimes = singleClassTimes;
    }

    public String getSurplusClassTimes() {
        return surplusClassTimes;
    }

    public void setSurplusClassTimes(String surplusClassTimes) {
        this.surplusClassTimes = surplusClassTimes;
    }

    public int getThreeClassNoAttendanceStudentNum() {
        return threeClassNoAttendanceStudentNum;
    }

    public void setThreeClassNoAttendanceStudentNum(int threeClassNoAttendanceStudentNum) {
        this.threeClassNoAttendanceStudentNum = threeClassNoAttendanceStudentNum;
    }

    public String getSubjectNames() {
        return subjectNames;
    }

    public void setSubjectNames(String subjectNames) {
        this.subjectNames = subjectNames;
    }
}
