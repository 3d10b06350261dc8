/*
 * Plain holder for a weekly homework check result, two ints that read 0 until set, so an unset
 * flag cannot be told apart from an explicit 0.
 */
package com.cyrirex.teacher.bean;

public class CheckeIsAssignHomeworkBean {

    private int isAssignHomework;//1 本周都已布置作业
    private int memberNum;

    public int getIsAssignHomework() {
        return isAssignHomework;
    }

    public void setIsAssignHomework(int isAssignHomework) {
        this.isAssignHomework = isAssignHomework;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }
}
