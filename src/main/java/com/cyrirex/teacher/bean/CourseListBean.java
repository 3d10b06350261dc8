/*
 * Describes one scheduled course entry: a status, plan, comment, schedule id, date and start and
 * end times, all as Strings, plus two boolean flags. Access is through plain accessors with no
 * validation.
 */
package com.cyrirex.teacher.bean;

public class CourseListBean {

    private String courseStatus;
    private String coursePlan;
    /**
     * isExhibition is read through isExhibition() and written through setExhibition, which drops
     * the is prefix from the setter name.
     */
    private boolean isExhibition;

    /**
     * isDefault has two accessor pairs, isDefault/setDefault and isIsDefault/setIsDefault. Both
     * pairs read and write this same field, so a value set through either pair is seen by both
     * getters.
     */
    private boolean isDefault;
    private String comment;//考勤评语
    private String courseScheduleId;//课程ID
    private String startClassTime;//开始时间
    /**
     * Date and times are separate raw Strings, so combining classDate with startClassTime into one
     * instant is left to the caller.
     */
    private String classDate;
    private String endClassTime;

    public String getCoursePlan() {
        return coursePlan;
    }

    public void setCoursePlan(String coursePlan) {
        this.coursePlan = coursePlan;
    }

    public boolean isExhibition() {
        return isExhibition;
    }

    public void setExhibition(boolean exhibition) {
        isExhibition = exhibition;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCourseScheduleId() {
        return courseScheduleId;
    }

    public void setCourseScheduleId(String courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public String getStartClassTime() {
        return startClassTime;
    }

    public void setStartClassTime(String startClassTime) {
        this.startClassTime = startClassTime;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public String getEndClassTime() {
        return endClassTime;
    }

    public void setEndClassTime(String endClassTime) {
        this.endClassTime = endClassTime;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }
}
