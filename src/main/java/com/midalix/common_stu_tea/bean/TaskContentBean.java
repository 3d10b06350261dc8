/*
 * Homework detail holding the student, teacher, score, group names, the task text and its
 * attachments. Only attachments and status have setters; every other field is read-only.
 */
package com.midalix.common_stu_tea.bean;

/**
 * desc : 作业详情
 */
public class TaskContentBean {
    private String studentId;
    private String studentName;
    private String teacherId;
    private String teacherName;
    /**
     * This is an int, so a missing value reads as 0, which is not 1.
     */
    private int homeworkOpenFlag;//1 时显示伴奏
    private String musicScoreId;
    private String musicScoreName;
    private String type;//HOMEWORK 课程作业，否则课外训练
    /**
     * A single String holding comma-separated entries; setAttachments replaces the whole string.
     */
    private String attachments;//逗号分隔的附件地址
    private String content;
    /**
     * status is a String, so it is compared with "0", not with the number 0.
     */
    private String status;//"0" 未提交
    private String classGroupName;
    private String musicGroupName;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getHomeworkOpenFlag() {
        return homeworkOpenFlag;
    }

    public String getMusicScoreId() {
        return musicScoreId;
    }

    public String getMusicScoreName() {
        return musicScoreName;
    }

    public String getType() {
        return type;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClassGroupName() {
        return classGroupName;
    }

    public String getMusicGroupName() {
        return musicGroupName;
    }
}
