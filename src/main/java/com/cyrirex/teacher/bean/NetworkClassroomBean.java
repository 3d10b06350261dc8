/*
 * Describes one online class group: its name, status, teacher name, introduction and avatar, start
 * and end times, and an int count. Each field has a plain getter and setter and no validation.
 */
package com.cyrirex.teacher.bean;

public class NetworkClassroomBean {

    /**
     * The only int field, so it reads 0 when unset while the String fields read null.
     */
    private int teacherGiveLesson;

    private String groupName;
    private String teacherIntroduction;
    /**
     * Start and end times are raw Strings with no enforced format, so ordering them needs parsing.
     * Nothing checks that the end follows the start.
     */
    private String startTime;
    private String endTime;
    private String groupStatus;
    private String groupTeacher;
    private String teacherAvatar;

    public int getTeacherGiveLesson() {
        return teacherGiveLesson;
    }

    public void setTeacherGiveLesson(int teacherGiveLesson) {
        this.teacherGiveLesson = teacherGiveLesson;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTeacherIntroduction() {
        return teacherIntroduction;
    }

    public void setTeacherIntroduction(String teacherIntroduction) {
        this.teacherIntroduction = teacherIntroduction;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupTeacher() {
        return groupTeacher;
    }

    public void setGroupTeacher(String groupTeacher) {
        this.groupTeacher = groupTeacher;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }
}
