/*
 * Holds one day's courses for the teacher together with the timing settings that control what can
 * be done with them. The top-level ints are windows counted back from class start, and rows
 * carries one RowsBean per course, each with its schedule, sign-in state, flags and attending
 * students. Each StudentsBean adds one student's name, avatar and phone. The two nested types are
 * Serializable, so a single course with its students can be passed around without the outer
 * holder, which is not Serializable.
 */
package com.cyrirex.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当天课表（getCourseSchedulesWithDate），时间配置以分钟计，appealHoursRange 以小时计
 */
public class CruuiculumBean {

    /**
     * Hours, while the fields below are minutes, so multiply by 60 before comparing them. Example:
     * a value of 24 with a class at 18:00 on the 10th means adjustment is possible only before
     * 18:00 on the 9th.
     */
    private int appealHoursRange;//距上课多少小时前可调课
    /**
     * Minutes. Example: 10 with a startClassTime of 14:00 means the room can be entered from
     * 13:50.
     */
    private int joinRoomBeforeTime;//课前多少分钟可进入网络教室
    /**
     * Minutes. Example: 15 with a 09:00 start allows sign-in from 08:45.
     */
    private int offlineSignInEarlyForwardTime;//线下课提前签到分钟数
    /**
     * Minutes by the class comment; this and the Vip variant below are separate fields that each
     * read 0 until set, so one can change without the other.
     */
    private int enableStudentAttendanceTimeRange;
    private int enableStudentAttendanceTimeRangeVip;
    /**
     * Minutes by the class comment, 0 until set.
     */
    private int courseBeforeBufferTime;
    /**
     * Null until set, so check before iterating; an empty list and null should both be handled as
     * a day without courses.
     */
    private List<RowsBean> rows;

    public int getAppealHoursRange() {
        return appealHoursRange;
    }

    public void setAppealHoursRange(int appealHoursRange) {
        this.appealHoursRange = appealHoursRange;
    }

    public int getJoinRoomBeforeTime() {
        return joinRoomBeforeTime;
    }

    public void setJoinRoomBeforeTime(int joinRoomBeforeTime) {
        this.joinRoomBeforeTime = joinRoomBeforeTime;
    }

    public int getOfflineSignInEarlyForwardTime() {
        return offlineSignInEarlyForwardTime;
    }

    public void setOfflineSignInEarlyForwardTime(int offlineSignInEarlyForwardTime) {
        this.offlineSignInEarlyForwardTime = offlineSignInEarlyForwardTime;
    }

    public int getEnableStudentAttendanceTimeRange() {
        return enableStudentAttendanceTimeRange;
    }

    public void setEnableStudentAttendanceTimeRange(int enableStudentAttendanceTimeRange) {
        this.enableStudentAttendanceTimeRange = enableStudentAttendanceTimeRange;
    }

    public int getEnableStudentAttendanceTimeRangeVip() {
        return enableStudentAttendanceTimeRangeVip;
    }

    public void setEnableStudentAttendanceTimeRangeVip(int enableStudentAttendanceTimeRangeVip) {
        this.enableStudentAttendanceTimeRangeVip = enableStudentAttendanceTimeRangeVip;
    }

    public int getCourseBeforeBufferTime() {
        return courseBeforeBufferTime;
    }

    public void setCourseBeforeBufferTime(int courseBeforeBufferTime) {
        this.courseBeforeBufferTime = courseBeforeBufferTime;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One course of the day. Serializable, so it can be put whole into a platform Bundle or Intent
     * with its students list.
     */
    public static class RowsBean implements Serializable {

        private String id;//课程id
        private String name;
        /**
         * A plain string, not an enum: compare with equals on the exact upper-case text, and by
         * the comment any value not in the list counts as the remaining course kind.
         */
        private String type;//VIP PRACTICE DEMO COMM HIGH_ONLINE MUSIC_NETWORK 其他为乐团课
        private String teachMode;//ONLINE OFFLINE
        /**
         * Exact upper-case strings; compare with equals, not ==, since values built at run time
         * are distinct String objects.
         */
        private String status;//NOT_START UNDERWAY OVER
        /**
         * Date and both times are raw strings in whatever format the server sends; parse them
         * before applying the minute and hour windows of the outer class.
         */
        private String classDate;
        private String startClassTime;
        private String endClassTime;
        private String actualTeacherId;
        /**
         * Only BISHOP is given a meaning; treat any other value, including null, as not that role.
         */
        private String teacherRole;//BISHOP 主教
        private String schoolId;
        private String schoolName;
        private String studentNames;
        /**
         * The strings "0" and "1" here, while the two Enum fields below are ints, so the two pairs
         * are compared differently.
         */
        private String signInStatus;//0 未签到 1 已签到
        private String signOutStatus;//0 未签退 1 已签退
        /**
         * The -1 initializer is the value a new instance holds, distinct from both 0 and 1; it
         * stays -1 unless the result is set, which marks the not-yet-signed-in case.
         */
        private int signInStatusEnum = -1;//0 异常 1 正常，未签到时不返回
        /**
         * Same -1 rule as the sign-in result, for sign-out.
         */
        private int signOutStatusEnum = -1;//0 异常 1 正常，未签退时不返回
        /**
         * This and the next flag are ints that read 0 until set.
         */
        private int enableAdjustInToday;
        private int enableAssignHomework;
        /**
         * An int checked against a String id, so parse id before comparing. Example: id "1205"
         * with newCourseId 1300 is merged; with newCourseId 0 or 1205 it is not.
         */
        private int newCourseId;//大于0且不等于id表示已被合并
        private int studentAttendanceIsFirstTime;//1 还未点名
        private String subjectId;
        private String subjectName;
        private String reviewId;
        /**
         * Null when not set; studentNames above holds the names as one string, while this list
         * holds one entry per student.
         */
        private List<StudentsBean> students;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTeachMode() {
            return teachMode;
        }

        public void setTeachMode(String teachMode) {
            this.teachMode = teachMode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getClassDate() {
            return classDate;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public String getStartClassTime() {
            return startClassTime;
        }

        public void setStartClassTime(String startClassTime) {
            this.startClassTime = startClassTime;
        }

        public String getEndClassTime() {
            return endClassTime;
        }

        public void setEndClassTime(String endClassTime) {
            this.endClassTime = endClassTime;
        }

        public String getActualTeacherId() {
            return actualTeacherId;
        }

        public void setActualTeacherId(String actualTeacherId) {
            this.actualTeacherId = actualTeacherId;
        }

        public String getTeacherRole() {
            return teacherRole;
        }

        public void setTeacherRole(String teacherRole) {
            this.teacherRole = teacherRole;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getStudentNames() {
            return studentNames;
        }

        public void setStudentNames(String studentNames) {
            this.studentNames = studentNames;
        }

        public String getSignInStatus() {
            return signInStatus;
        }

        public void setSignInStatus(String signInStatus) {
            this.signInStatus = signInStatus;
        }

        public String getSignOutStatus() {
            return signOutStatus;
        }

        public void setSignOutStatus(String signOutStatus) {
            this.signOutStatus = signOutStatus;
        }

        public int getSignInStatusEnum() {
            return signInStatusEnum;
        }

        public void setSignInStatusEnum(int signInStatusEnum) {
            this.signInStatusEnum = signInStatusEnum;
        }

        public int getSignOutStatusEnum() {
            return signOutStatusEnum;
        }

        public void setSignOutStatusEnum(int signOutStatusEnum) {
            this.signOutStatusEnum = signOutStatusEnum;
        }

        public int getEnableAdjustInToday() {
            return enableAdjustInToday;
        }

        public void setEnableAdjustInToday(int enableAdjustInToday) {
            this.enableAdjustInToday = enableAdjustInToday;
        }

        public int getEnableAssignHomework() {
            return enableAssignHomework;
        }

        public void setEnableAssignHomework(int enableAssignHomework) {
            this.enableAssignHomework = enableAssignHomework;
        }

        public int getNewCourseId() {
            return newCourseId;
        }

        public void setNewCourseId(int newCourseId) {
            this.newCourseId = newCourseId;
        }

        public int getStudentAttendanceIsFirstTime() {
            return studentAttendanceIsFirstTime;
        }

        public void setStudentAttendanceIsFirstTime(int studentAttendanceIsFirstTime) {
            this.studentAttendanceIsFirstTime = studentAttendanceIsFirstTime;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getReviewId() {
            return reviewId;
        }

        public void setReviewId(String reviewId) {
            this.reviewId = reviewId;
        }

        public List<StudentsBean> getStudents() {
            return students;
        }

        public void setStudents(List<StudentsBean> students) {
            this.students = students;
        }

        /**
         * One attending student; Serializable so the students list can travel with its course.
         */
        public static class StudentsBean implements Serializable {

            private String userName;
            private String avatar;
            private String phone;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
