/*
 * Carries the data for one course review as mutable private fields with plain getters and setters
 * that store values unchanged. Date and time values are held twice, as a raw field and as a "Str"
 * text field, and the two are independent, so setting one never updates the other. Identifiers are
 * mixed: id is a String while subjectId, teacherId, organId and reviewId are ints. Unset ints read
 * 0 and unset strings read null.
 */
package com.cyrirex.teacher.bean;

/**
 * @Description：点击点评bean类
 */
public class TimatableEvaluateBean {

    /**
     * An int, so an unset subject reads 0 rather than null.
     */
    private int subjectId;
    private String classDate;// 课程日期
    private String classDateStr;// 课程日期文字 格式yyyy-mm-dd
    private String subjectName;// 科目名称
    private String courseName;// 所属课程
    /**
     * Kept as text, not a number, so any arithmetic on the duration needs parsing first.
     */
    private String courseDuration;// 课时
    private String startClassTimeStr;// 上课时间
    private String endClassTimeStr;
    /**
     * endClassTime and startClassTime are the raw counterparts of the Str fields above; the two
     * forms are not kept in step by this class.
     */
    private String endClassTime;
    private String startClassTime;
    private int teacherId;
    private int buyMonths;
    private int organId;
    private String teacherName;
    private String organName;




    /**
     * Int flag; an unset value reads 0, and this class gives no other codes.
     */
    private int handHomework;// 是否交作业
    /**
     * A String, unlike the int ids around it, so comparisons must use equals rather than ==.
     */
    private String id;//课程id
    private String courseReview;// 课程点评
    private int studentReview;// 学生点评
    private String eduTeacherName;// 老师姓名
    /**
     * Unset reads 0; this class does not say whether 0 can also be a real review id.
     */
    private int reviewId;// 当前点评id

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getEndClassTime() {
        return endClassTime;
    }

    public void setEndClassTime(String endClassTime) {
        this.endClassTime = endClassTime;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getBuyMonths() {
        return buyMonths;
    }

    public void setBuyMonths(int buyMonths) {
        this.buyMonths = buyMonths;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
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

    public String getClassDateStr() {
        return classDateStr;
    }

    public void setClassDateStr(String classDateStr) {
        this.classDateStr = classDateStr;
    }

    public String getStartClassTimeStr() {
        return startClassTimeStr;
    }

    public void setStartClassTimeStr(String startClassTimeStr) {
        this.startClassTimeStr = startClassTimeStr;
    }

    public String getEndClassTimeStr() {
        return endClassTimeStr;
    }

    public void setEndClassTimeStr(String endClassTimeStr) {
        this.endClassTimeStr = endClassTimeStr;
    }

    public String getEduTeacherName() {
        return eduTeacherName;
    }

    public void setEduTeacherName(String eduTeacherName) {
        this.eduTeacherName = eduTeacherName;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public String getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(String courseDuration) {
        this.courseDuration = courseDuration;
    }

    public int getHandHomework() {
        return handHomework;
    }

    public void setHandHomework(int handHomework) {
        this.handHomework = handHomework;
    }

    public String getCourseReview() {
        return courseReview;
    }

    public void setCourseReview(String courseReview) {
        this.courseReview = courseReview;
    }

    public int getStudentReview() {
        return studentReview;
    }

    public void setStudentReview(int studentReview) {
        this.studentReview = studentReview;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
