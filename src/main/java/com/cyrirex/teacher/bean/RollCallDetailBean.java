/*
 * Holds one roll-call entry for a scheduled class: the class group, teacher, course schedule id,
 * class date and times, the latest attendance time and three student counts. Each has a plain
 * getter and setter.
 */
package com.cyrirex.teacher.bean;

//点名单代办事项
public class RollCallDetailBean {

    private String latestAttendanceTime;
    /**
     * leaveStudentNum, totalStudentNum and studentNum are stored separately and nothing here
     * derives one from another, so a caller showing 2 on leave out of 30 must set both values
     * itself.
     */
    private int leaveStudentNum;
    private int totalStudentNum;
    private String teacherName;
    /**
     * classGroupId, teacherId and courseScheduleId are ints here, while the list beans use Strings
     * for classGroupId and courseScheduleId, so passing ids between them needs String.valueOf or
     * Integer.parseInt.
     */
    private int classGroupId;
    private int teacherId;
    private int studentNum;
    /**
     * Times and the class date are raw Strings with no enforced format; an unset one is null,
     * while an unset int is 0.
     */
    private String endClassTime;
    private String startClassTime;
    private String classGroupName;
    private int courseScheduleId;
    private String classDate;

    public int getTotalStudentNum() {
        return totalStudentNum;
    }

    public void setTotalStudentNum(int totalStudentNum) {
        this.totalStudentNum = totalStudentNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getLeaveStudentNum() {
        return leaveStudentNum;
    }

    public void setLeaveStudentNum(int leaveStudentNum) {
        this.leaveStudentNum = leaveStudentNum;
    }

    public String getLatestAttendanceTime() {
        return latestAttendanceTime;
    }

    public void setLatestAttendanceTime(String latestAttendanceTime) {
        this.latestAttendanceTime = latestAttendanceTime;
    }

    public int getClassGroupId() {
        return classGroupId;
    }

    public void setClassGroupId(int classGroupId) {
        this.classGroupId = classGroupId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public String getEndClassTime() {
        return endClassTime;
    }

    public void setEndClassTime(String endClassTime) {
        this.endClassTime = endClassTime;
    }

    public String getStartClassTime() {
        return startClassTime;
    }

    public void setStartClassTime(String startClassTime) {
        this.startClassTime = startClassTime;
    }

    public String getClassGroupName() {
        return classGroupName;
    }

    public void setClassGroupName(String classGroupName) {
        this.classGroupName = classGroupName;
    }

    public int getCourseScheduleId() {
        return courseScheduleId;
    }

    public void setCourseScheduleId(int courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }
}
