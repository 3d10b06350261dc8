/*
 * Carries twelve fields as plain values, with a getter and setter for each and no other logic; all
 * are Strings except currentClassTimes, an int.
 */
package com.cyrirex.teacher.bean;

public class SignInRequestBean {

    private String currentGradeNum;
    private String paymentStatus;
    /**
     * classGroupId, courseScheduleId, id and teacherId are Strings here, while the matching
     * attendance fields in SignBackOverCruiculumBean are ints. Moving a value across needs
     * Integer.parseInt, which throws NumberFormatException for null or non-numeric text.
     */
    private String classGroupId;
    private String courseScheduleId;
    private String createTime;
    /**
     * The only primitive field, so it reads 0 when never set, while every String field reads null.
     */
    private int currentClassTimes;
    private String id;
    private String musicGroupId;
    private String remark;
    /**
     * status is text here, unlike the int status in the attendance record.
     */
    private String status;
    private String teacherId;
    private String userId;

    public String getCurrentGradeNum() {
        return currentGradeNum;
    }

    public void setCurrentGradeNum(String currentGradeNum) {
        this.currentGradeNum = currentGradeNum;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getClassGroupId() {
        return classGroupId;
    }

    public void setClassGroupId(String classGroupId) {
        this.classGroupId = classGroupId;
    }

    public String getCourseScheduleId() {
        return courseScheduleId;
    }

    public void setCourseScheduleId(String courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurrentClassTimes() {
        return currentClassTimes;
    }

    public void setCurrentClassTimes(int currentClassTimes) {
        this.currentClassTimes = currentClassTimes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMusicGroupId() {
        return musicGroupId;
    }

    public void setMusicGroupId(String musicGroupId) {
        this.musicGroupId = musicGroupId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
