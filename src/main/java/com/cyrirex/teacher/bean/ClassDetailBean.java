/*
 * Carries one class's figures: class-time counts, a student count and names, a teaching mode and
 * two teacher name and id pairs. Each is read and written through plain accessors, except
 * teachMode, which has only a getter.
 */
package com.cyrirex.teacher.bean;

public class ClassDetailBean {

    //总课时、学生人数、当前课时、剩余课时
    private int totalClassTimes;
    private int studentNum;
    private int currentClassTimes;
    /**
     * The total, current and surplus counts are stored independently and nothing here derives one
     * from the others, so keeping them consistent (for example total 20, current 8, surplus 12) is
     * up to the caller.
     */
    private int surplusClassTimes;
    /**
     * teachMode has no setter, so on an instance built with the implicit constructor it stays null
     * unless assigned reflectively.
     */
    private String teachMode;
    private String studentNames;
    private String bishopTeacher;
    private String teachingTeacher;
    /**
     * The ids are ints that default to 0 when unset, so here 0 cannot be told apart from a missing
     * id.
     */
    private int bishopTeacherId;
    private int teachingTeacherId;

    public String getTeachMode() {
        return teachMode;
    }

    public int getSurplusClassTimes() {
        return surplusClassTimes;
    }

    public void setSurplusClassTimes(int surplusClassTimes) {
        this.surplusClassTimes = surplusClassTimes;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getCurrentClassTimes() {
        return currentClassTimes;
    }

    public void setCurrentClassTimes(int currentClassTimes) {
        this.currentClassTimes = currentClassTimes;
    }

    public int getTotalClassTimes() {
        return totalClassTimes;
    }

    public void setTotalClassTimes(int totalClassTimes) {
        this.totalClassTimes = totalClassTimes;
    }

    public int getTeachingTeacherId() {
        return teachingTeacherId;
    }

    public void setTeachingTeacherId(int teachingTeacherId) {
        this.teachingTeacherId = teachingTeacherId;
    }

    public String getTeachingTeacher() {
        return teachingTeacher;
    }

    public void setTeachingTeacher(String teachingTeacher) {
        this.teachingTeacher = teachingTeacher;
    }

    public int getBishopTeacherId() {
        return bishopTeacherId;
    }

    public void setBishopTeacherId(int bishopTeacherId) {
        this.bishopTeacherId = bishopTeacherId;
    }

    public String getStudentNames() {
        return studentNames;
    }

    public void setStudentNames(String studentNames) {
        this.studentNames = studentNames;
    }

    public String getBishopTeacher() {
        return bishopTeacher;
    }

    public void setBishopTeacher(String bishopTeacher) {
        this.bishopTeacher = bishopTeacher;
    }
}
