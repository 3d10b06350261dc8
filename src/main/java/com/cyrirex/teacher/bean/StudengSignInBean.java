/*
 * Holds one course session's sign-in data as a mutable set of private fields, each exposed through
 * a plain getter and setter with no validation, conversion or derived values. Dates, times,
 * identifiers and the course status stay strings exactly as set, while ranges, minute counts,
 * counters and flags are ints. Nothing is initialised explicitly, so an instance built with the
 * implicit no-argument constructor reads null for every string and 0 for every int until its
 * setter runs. That means 0 can mean either "never set" or a real value.
 */
package com.cyrirex.teacher.bean;

/**
 * @Description：当前课程数据 以及 当前课程详情用到 点名老师签到
 */
public class StudengSignInBean {


    /**
     * Plain int with no listed codes; the value is stored and returned unchanged, and 0 when never
     * set.
     */
    private int courseViewType;
    private String coursePlan;
    /**
     * Longitude and latitude share one string here; nothing in this class splits or parses it, so
     * each reader must do that itself.
     */
    private String longitudeAndLatitude; //校区经纬度
    /**
     * Stored as an int with no bounds check, so zero or negative values are accepted and returned
     * as given.
     */
    private int attendanceRange;//签到范围
    private String address;
    /**
     * Whole minutes as an int; nothing ties it to startClassTime, so any offset from the start
     * time must be computed by the caller.
     */
    private int advanceSignInMinutes;//课程开始前点名时间
    private String className;
    private String classType;
    private String musicGroupId;//班级id
    private String endClassTime;
    private String schoolId;

    private String classDate;//课程日期
    private String classId;//课程id
    private String startClassTime;
    /**
     * totalClassTimes and currentClassTimes are independent setters; nothing keeps current at or
     * below total, so setting 12 and then a total of 10 is accepted.
     */
    private int totalClassTimes;//总课时
    private int currentClassTimes;//当前是第几课时
    private String courseScheduleId;
    private String musicGroupName;
    private String signInTime;//点名 上课时间
    /**
     * An unset instance reads 0 here, which matches none of the codes 1, 2 or 3, so an unfilled
     * value can be told apart from a real one.
     */
    private int onlyNormal; //1 已签到  2 仅旷过课 3 全班旷过课
    /**
     * enableAssignHomework and needAssignmentHomework are separate int flags; setting one never
     * changes the other.
     */
    private int enableAssignHomework;
    private String currentTime;
    /**
     * The status codes are numeric but kept in a String, so a comparison must use the string form,
     * e.g. "3" rather than 3, and an unset value is null rather than 0.
     */
    private String courseStatus;//课程状态 1 待签到  2 未点名 3 正常 4 旷课 5 补签到
    private String teacherName;
    private String courseScheduleName;
    private int enableStudentAttendanceTimeRange;

    private int studentAttendanceIsFirstTime;

    private int totalStudentNum;
    /**
     * Kept apart from advanceSignInMinutes; no relation between the two is enforced.
     */
    private int advanceSignOutMinutes;
    private int normalRemind;
    private int needAssignmentHomework;//是否需要布置习题

    public String getCoursePlan() {
        return coursePlan;
    }

    public void setCoursePlan(String coursePlan) {
        this.coursePlan = coursePlan;
    }

    public int getCourseViewType() {
        return courseViewType;
    }

    public void setCourseViewType(int courseViewType) {
        this.courseViewType = courseViewType;
    }

    public int getNeedAssignmentHomework() {
        return needAssignmentHomework;
    }

    public void setNeedAssignmentHomework(int needAssignmentHomework) {
        this.needAssignmentHomework = needAssignmentHomework;
    }

    public int getNormalRemind() {
        return normalRemind;
    }

    public void setNormalRemind(int normalRemind) {
        this.normalRemind = normalRemind;
    }

    public int getEnableAssignHomework() {
        return enableAssignHomework;
    }

    public void setEnableAssignHomework(int enableAssignHomework) {
        this.enableAssignHomework = enableAssignHomework;
    }

    public int getAdvanceSignOutMinutes() {
        return advanceSignOutMinutes;
    }

    public void setAdvanceSignOutMinutes(int advanceSignOutMinutes) {
        this.advanceSignOutMinutes = advanceSignOutMinutes;
    }

    public int getEnableStudentAttendanceTimeRange() {
        return enableStudentAttendanceTimeRange;
    }

    public void setEnableStudentAttendanceTimeRange(int enableStudentAttendanceTimeRange) {
        this.enableStudentAttendanceTimeRange = enableStudentAttendanceTimeRange;
    }

    public int getStudentAttendanceIsFirstTime() {
        return studentAttendanceIsFirstTime;
    }

    public void setStudentAttendanceIsFirstTime(int studentAttendanceIsFirstTime) {
        this.studentAttendanceIsFirstTime = studentAttendanceIsFirstTime;
    }

    public int getTotalStudentNum() {
        return totalStudentNum;
    }

    public void setTotalStudentNum(int totalStudentNum) {
        this.totalStudentNum = totalStudentNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getMusicGroupId() {
        return musicGroupId;
    }

    public void setMusicGroupId(String musicGroupId) {
        this.musicGroupId = musicGroupId;
    }

    public String getEndClassTime() {
        return endClassTime;
    }

    public void setEndClassTime(String endClassTime) {
        this.endClassTime = endClassTime;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStartClassTime() {
        return startClassTime;
    }

    public void setStartClassTime(String startClassTime) {
        this.startClassTime = startClassTime;
    }

    public int getTotalClassTimes() {
        return totalClassTimes;
    }

    public void setTotalClassTimes(int totalClassTimes) {
        this.totalClassTimes = totalClassTimes;
    }

    public int getCurrentClassTimes() {
        return currentClassTimes;
    }

    public void setCurrentClassTimes(int currentClassTimes) {
        this.currentClassTimes = currentClassTimes;
    }

    public String getCourseScheduleId() {
        return courseScheduleId;
    }

    public void setCourseScheduleId(String courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public String getMusicGroupName() {
        return musicGroupName;
    }

    public void setMusicGroupName(String musicGroupName) {
        this.musicGroupName = musicGroupName;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    /**
     * Returns 0 if the setter was never called.
     */
    public int getOnlyNormal() {
        return onlyNormal;
    }

    public void setOnlyNormal(int onlyNormal) {
        this.onlyNormal = onlyNormal;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Returns null when never set, so calling equals on the result without a null check throws
     * NullPointerException.
     */
    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCourseScheduleName() {
        return courseScheduleName;
    }

    public void setCourseScheduleName(String courseScheduleName) {
        this.courseScheduleName = courseScheduleName;
    }

    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    public int getAttendanceRange() {
        return attendanceRange;
    }

    public void setAttendanceRange(int attendanceRange) {
        this.attendanceRange = attendanceRange;
    }

    public int getAdvanceSignInMinutes() {
        return advanceSignInMinutes;
    }

    public void setAdvanceSignInMinutes(int advanceSignInMinutes) {
        this.advanceSignInMinutes = advanceSignInMinutes;
    }
}
