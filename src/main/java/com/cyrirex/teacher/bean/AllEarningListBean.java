/*
 * Models a serializable tree of plain mutable records: the outer object holds a list of RowsBean,
 * and each RowsBean carries scalar fields plus one TeacherAttendanceBean, one OrganizationBean and
 * lists of IncomesBean and DeductReasonsBean. Every accessor only reads or writes a single field,
 * so nothing is validated, copied or derived, and object references passed to setters stay shared
 * with the caller. All six classes implement Serializable, so serializing the outer object walks
 * every nested holder and list element that has been set.
 */
package com.cyrirex.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 总收入列表的数据对象
 */
public class AllEarningListBean implements Serializable {


    /**
     * Null until setRows is called, so code iterating getRows must handle null; the list passed to
     * setRows is kept as is and returned by reference, so edits on either side are seen by the
     * other.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be created without an outer AllEarningListBean. None of these
     * classes declares serialVersionUID, so Java derives one from the class structure; adding,
     * removing or retyping a field changes it, and bytes serialized before the change then fail to
     * deserialize with InvalidClassException.
     */
    public static class RowsBean implements Serializable{

        /**
         * expectIncome, expectSalary, actualSalary and subsidy are four independent doubles; none
         * is derived from the others, so setting actualSalary to 80.0 leaves expectSalary
         * unchanged, and any value never set reads as 0.0.
         */
        private double expectIncome;
        private boolean belongToDaya;
        /**
         * These sign times are separate from the same-named fields in TeacherAttendanceBean;
         * updating one does not touch the other, so code that changes sign times has to set both
         * places if both are read.
         */
        private String signInTime;
        private String signOutTime;
        private double expectSalary;
        private double actualSalary;
        private double subsidy;
        /**
         * Null unless setTeacherAttendance is called; the nested holder repeats teacherId,
         * classGroupId, groupType and musicGroupId, and those values are stored independently of
         * this row's own fields.
         */
        private TeacherAttendanceBean teacherAttendance;
        /**
         * status, groupType, teachMode, classGroupType and type are free-form Strings: no set of
         * allowed values is enforced, so their setters accept any string, including null.
         */
        private String status;
        private OrganizationBean organization;
        private String note;
        /**
         * teacherId and actualTeacherId are separate ints with no link kept between them; both
         * read 0 when the row was never given a value.
         */
        private int teacherId;
        private int classGroupId;
        /**
         * startClassTime and endClassTime are unrelated to startClassTimeStr and endClassTimeStr;
         * nothing formats one pair from the other, so setting startClassTime leaves
         * startClassTimeStr null.
         */
        private String startClassTime;
        private String groupType;
        /**
         * Kept as raw text with no parsing, so ordering or comparing rows by classDate is left to
         * callers.
         */
        private String classDate;
        /**
         * leaveStudentNum is not checked against studentNum, so a row can hold studentNum 3 with
         * leaveStudentNum 5.
         */
        private int studentNum;
        private int organId;
        /**
         * musicGroupId is a String while classGroupId, organId and schoolId are ints, so code
         * matching rows on these ids must use equals for the first and == for the rest.
         */
        private String musicGroupId;
        private int actualTeacherId;
        private String teachMode;
        private String endClassTime;
        private int schoolId;
        /**
         * isLock, isSignIn, isSignOut and isSettlement are ints rather than booleans, so any
         * integer is accepted; this class defines no allowed values for them.
         */
        private int isLock;
        private int newCourseId;
        /**
         * Typed Object, so any value can be stored and readers must check its runtime type before
         * casting.
         */
        private Object coursesExpireDate;
        private String classGroupType;
        private String teachingContent;
        /**
         * The ids are held here as one String and in teachingTeacherIdList as a separate list;
         * neither is built from the other, and teachingTeacherNames is a third independent value.
         */
        private String teachingTeacherIds;
        /**
         * A boolean primitive, so a row never given this value reads false rather than null.
         */
        private boolean bishopTeacherSalaryNotCreate;
        private int isSignIn;
        private int isSignOut;
        private String startClassTimeStr;
        private String endClassTimeStr;
        /**
         * schoolName, classGroupName, teacherName and actualTeacherName sit beside their ids but
         * are not looked up from them; changing schoolId leaves schoolName as it was.
         */
        private String schoolName;
        private String classGroupName;
        private String teacherName;
        /**
         * updateTime is a String here but an Object in OrganizationBean, so the two cannot be
         * compared without conversion.
         */
        private String updateTime;
        private String teachingTeacherNames;
        private String actualTeacherName;
        /**
         * signInStatusEnum and signOutStatusEnum are plain ints that no enum type constrains, and
         * TeacherAttendanceBean keeps its own signInStatus and signOutStatus separately.
         */
        private int signInStatusEnum;
        private int signOutStatusEnum;
        private int leaveStudentNum;
        /**
         * Typed Object, unlike the int flags beside it, so it may hold any value including null
         * and must be checked before use.
         */
        private Object isCallNames;
        private int isSettlement;
        private String name;
        /**
         * The row id is a String while the ids of TeacherAttendanceBean and OrganizationBean are
         * ints, so comparing them needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on non-numeric text.
         */
        private String id;
        private String type;
        /**
         * incomes and deductReasons are both null until set and hold different element types even
         * though those types share field names; IncomesBean.amount is an int and
         * DeductReasonsBean.amount a double.
         */
        private List<IncomesBean> incomes;
        private List<DeductReasonsBean> deductReasons;
        /**
         * Declared as List<?>, so elements come back only as Object and, through this type,
         * nothing but null can be added.
         */
        private List<?> teachingTeacherIdList;

        public List<IncomesBean> getIncomes() {
            return incomes;
        }

        /**
         * Stores the reference given; passing null clears the list, and the caller's later edits
         * to that list remain visible through getIncomes.
         */
        public void setIncomes(List<IncomesBean> incomes) {
            this.incomes = incomes;
        }

        public double getExpectIncome() {
            return expectIncome;
        }

        public void setExpectIncome(double expectIncome) {
            this.expectIncome = expectIncome;
        }

        /**
         * Boolean getters use the is prefix, so JavaBeans introspection reports the property as
         * belongToDaya; renaming the method changes that property name.
         */
        public boolean isBelongToDaya() {
            return belongToDaya;
        }

        public void setBelongToDaya(boolean belongToDaya) {
            this.belongToDaya = belongToDaya;
        }

        public String getSignInTime() {
            return signInTime;
        }

        public void setSignInTime(String signInTime) {
            this.signInTime = signInTime;
        }

        public String getSignOutTime() {
            return signOutTime;
        }

        public void setSignOutTime(String signOutTime) {
            this.signOutTime = signOutTime;
        }

        public double getExpectSalary() {
            return expectSalary;
        }

        public void setExpectSalary(double expectSalary) {
            this.expectSalary = expectSalary;
        }

        public double getActualSalary() {
            return actualSalary;
        }

        public void setActualSalary(double actualSalary) {
            this.actualSalary = actualSalary;
        }

        public double getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(double subsidy) {
            this.subsidy = subsidy;
        }

        public TeacherAttendanceBean getTeacherAttendance() {
            return teacherAttendance;
        }

        public void setTeacherAttendance(TeacherAttendanceBean teacherAttendance) {
            this.teacherAttendance = teacherAttendance;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public OrganizationBean getOrganization() {
            return organization;
        }

        public void setOrganization(OrganizationBean organization) {
            this.organization = organization;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getClassGroupId() {
            return classGroupId;
        }

        public void setClassGroupId(int classGroupId) {
            this.classGroupId = classGroupId;
        }

        public String getStartClassTime() {
            return startClassTime;
        }

        public void setStartClassTime(String startClassTime) {
            this.startClassTime = startClassTime;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getClassDate() {
            return classDate;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }

        public int getOrganId() {
            return organId;
        }

        public void setOrganId(int organId) {
            this.organId = organId;
        }

        public String getMusicGroupId() {
            return musicGroupId;
        }

        public void setMusicGroupId(String musicGroupId) {
            this.musicGroupId = musicGroupId;
        }

        public int getActualTeacherId() {
            return actualTeacherId;
        }

        public void setActualTeacherId(int actualTeacherId) {
            this.actualTeacherId = actualTeacherId;
        }

        public String getTeachMode() {
            return teachMode;
        }

        public void setTeachMode(String teachMode) {
            this.teachMode = teachMode;
        }

        public String getEndClassTime() {
            return endClassTime;
        }

        public void setEndClassTime(String endClassTime) {
            this.endClassTime = endClassTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public int getNewCourseId() {
            return newCourseId;
        }

        public void setNewCourseId(int newCourseId) {
            this.newCourseId = newCourseId;
        }

        public Object getCoursesExpireDate() {
            return coursesExpireDate;
        }

        public void setCoursesExpireDate(Object coursesExpireDate) {
            this.coursesExpireDate = coursesExpireDate;
        }

        public String getClassGroupType() {
            return classGroupType;
        }

        public void setClassGroupType(String classGroupType) {
            this.classGroupType = classGroupType;
        }

        public String getTeachingContent() {
            return teachingContent;
        }

        public void setTeachingContent(String teachingContent) {
            this.teachingContent = teachingContent;
        }

        public String getTeachingTeacherIds() {
            return teachingTeacherIds;
        }

        public void setTeachingTeacherIds(String teachingTeacherIds) {
            this.teachingTeacherIds = teachingTeacherIds;
        }

        public boolean isBishopTeacherSalaryNotCreate() {
            return bishopTeacherSalaryNotCreate;
        }

        public void setBishopTeacherSalaryNotCreate(boolean bishopTeacherSalaryNotCreate) {
            this.bishopTeacherSalaryNotCreate = bishopTeacherSalaryNotCreate;
        }

        /**
         * Int getters keep is after get, so introspection sees the property as isSignIn, matching
         * the field, unlike the boolean isBelongToDaya.
         */
        public int getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }

        public int getIsSignOut() {
            return isSignOut;
        }

        public void setIsSignOut(int isSignOut) {
            this.isSignOut = isSignOut;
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

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getClassGroupName() {
            return classGroupName;
        }

        public void setClassGroupName(String classGroupName) {
            this.classGroupName = classGroupName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTeachingTeacherNames() {
            return teachingTeacherNames;
        }

        public void setTeachingTeacherNames(String teachingTeacherNames) {
            this.teachingTeacherNames = teachingTeacherNames;
        }

        public String getActualTeacherName() {
            return actualTeacherName;
        }

        public void setActualTeacherName(String actualTeacherName) {
            this.actualTeacherName = actualTeacherName;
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

        public int getLeaveStudentNum() {
            return leaveStudentNum;
        }

        public void setLeaveStudentNum(int leaveStudentNum) {
            this.leaveStudentNum = leaveStudentNum;
        }

        public Object getIsCallNames() {
            return isCallNames;
        }

        public void setIsCallNames(Object isCallNames) {
            this.isCallNames = isCallNames;
        }

        public int getIsSettlement() {
            return isSettlement;
        }

        public void setIsSettlement(int isSettlement) {
            this.isSettlement = isSettlement;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself, or null if never set; adding to it changes this row's
         * contents.
         */
        public List<DeductReasonsBean> getDeductReasons() {
            return deductReasons;
        }

        public void setDeductReasons(List<DeductReasonsBean> deductReasons) {
            this.deductReasons = deductReasons;
        }

        /**
         * Elements can only be read as Object here, so each one's type must be checked before it
         * is used as an id.
         */
        public List<?> getTeachingTeacherIdList() {
            return teachingTeacherIdList;
        }

        public void setTeachingTeacherIdList(List<?> teachingTeacherIdList) {
            this.teachingTeacherIdList = teachingTeacherIdList;
        }

        /**
         * Static nested Serializable holder; each of its fields has one getter and one setter,
         * every int reads 0 and every reference reads null until set.
         */
        public static class TeacherAttendanceBean implements Serializable {

            private int classGroupId;
            private String complaintsContent;
            private int complaintsStatus;
            private String complaintsType;
            /**
             * courseScheduleId and currentScheduleId are separate ints; setting one never changes
             * the other.
             */
            private int courseScheduleId;
            private int currentClassTimes;
            private int currentScheduleId;
            private String deviceNum;
            private String disposeContent;
            private String groupType;
            private int id;
            private int isComplaints;
            private String musicGroupId;
            private int operator;
            private String remark;
            /**
             * Each longitude-latitude value is one String with no parsing or format check here, so
             * splitting it into numbers is left to the reader.
             */
            private String schoolLongitudeLatitude;
            /**
             * deviceNum, signInDeviceNo and signOutDeviceNo are three independent Strings with no
             * link between them.
             */
            private String signInDeviceNo;
            private String signInLongitudeLatitude;
            private int signInStatus;
            private String signInTime;
            /**
             * Held as a single String, so any list of attachments has to be encoded into and
             * decoded from it by callers.
             */
            private String signOutAttachments;
            private String signOutDeviceNo;
            private String signOutLongitudeLatitude;
            private String signOutRemark;
            private int signOutStatus;
            private String signOutTime;
            private int teacherId;
            /**
             * An int, so it can hold any integer; nothing here restricts it to a flag range.
             */
            private int update;
            /**
             * Typed Object, so any value can be stored and readers must check its runtime type
             * before casting.
             */
            private Object updateAttendanceEnum;
            private String url;

            public String getSchoolLongitudeLatitude() {
                return schoolLongitudeLatitude;
            }

            public void setSchoolLongitudeLatitude(String schoolLongitudeLatitude) {
                this.schoolLongitudeLatitude = schoolLongitudeLatitude;
            }

            public String getDisposeContent() {
                return disposeContent;
            }

            public void setDisposeContent(String disposeContent) {
                this.disposeContent = disposeContent;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public int getClassGroupId() {
                return classGroupId;
            }

            public void setClassGroupId(int classGroupId) {
                this.classGroupId = classGroupId;
            }

            public int getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(int courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public String getGroupType() {
                return groupType;
            }

            public void setGroupType(String groupType) {
                this.groupType = groupType;
            }

            public String getMusicGroupId() {
                return musicGroupId;
            }

            public void setMusicGroupId(String musicGroupId) {
                this.musicGroupId = musicGroupId;
            }

            public int getCurrentClassTimes() {
                return currentClassTimes;
            }

            public void setCurrentClassTimes(int currentClassTimes) {
                this.currentClassTimes = currentClassTimes;
            }

            public String getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(String signInTime) {
                this.signInTime = signInTime;
            }

            public String getSignOutTime() {
                return signOutTime;
            }

            public void setSignOutTime(String signOutTime) {
                this.signOutTime = signOutTime;
            }

            public int getOperator() {
                return operator;
            }

            public void setOperator(int operator) {
                this.operator = operator;
            }

            public int getSignInStatus() {
                return signInStatus;
            }

            public void setSignInStatus(int signInStatus) {
                this.signInStatus = signInStatus;
            }

            public String getSignInLongitudeLatitude() {
                return signInLongitudeLatitude;
            }

            public void setSignInLongitudeLatitude(String signInLongitudeLatitude) {
                this.signInLongitudeLatitude = signInLongitudeLatitude;
            }

            public int getUpdate() {
                return update;
            }

            public void setUpdate(int update) {
                this.update = update;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDeviceNum() {
                return deviceNum;
            }

            public void setDeviceNum(String deviceNum) {
                this.deviceNum = deviceNum;
            }

            public String getSignOutAttachments() {
                return signOutAttachments;
            }

            public void setSignOutAttachments(String signOutAttachments) {
                this.signOutAttachments = signOutAttachments;
            }

            public int getSignOutStatus() {
                return signOutStatus;
            }

            public void setSignOutStatus(int signOutStatus) {
                this.signOutStatus = signOutStatus;
            }

            public String getSignOutRemark() {
                return signOutRemark;
            }

            public void setSignOutRemark(String signOutRemark) {
                this.signOutRemark = signOutRemark;
            }

            public String getSignOutLongitudeLatitude() {
                return signOutLongitudeLatitude;
            }

            public void setSignOutLongitudeLatitude(String signOutLongitudeLatitude) {
                this.signOutLongitudeLatitude = signOutLongitudeLatitude;
            }

            public String getSignInDeviceNo() {
                return signInDeviceNo;
            }

            public void setSignInDeviceNo(String signInDeviceNo) {
                this.signInDeviceNo = signInDeviceNo;
            }

            public int getComplaintsStatus() {
                return complaintsStatus;
            }

            public void setComplaintsStatus(int complaintsStatus) {
                this.complaintsStatus = complaintsStatus;
            }

            public int getCurrentScheduleId() {
                return currentScheduleId;
            }

            public void setCurrentScheduleId(int currentScheduleId) {
                this.currentScheduleId = currentScheduleId;
            }

            public String getSignOutDeviceNo() {
                return signOutDeviceNo;
            }

            public void setSignOutDeviceNo(String signOutDeviceNo) {
                this.signOutDeviceNo = signOutDeviceNo;
            }

            public Object getUpdateAttendanceEnum() {
                return updateAttendanceEnum;
            }

            public void setUpdateAttendanceEnum(Object updateAttendanceEnum) {
                this.updateAttendanceEnum = updateAttendanceEnum;
            }

            public int getIsComplaints() {
                return isComplaints;
            }

            public void setIsComplaints(int isComplaints) {
                this.isComplaints = isComplaints;
            }

            public String getComplaintsContent() {
                return complaintsContent;
            }

            public void setComplaintsContent(String complaintsContent) {
                this.complaintsContent = complaintsContent;
            }

            public String getComplaintsType() {
                return complaintsType;
            }

            public void setComplaintsType(String complaintsType) {
                this.complaintsType = complaintsType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Mixes typed fields such as id, areaId and name with six Object fields: createTime,
         * delFlag, gradeType, organizations, registerDate and updateTime, which accept any value
         * and need a runtime type check before casting.
         */
        public static class OrganizationBean implements Serializable {

            private String address;
            private int areaId;
            private String areaName;
            private Object createTime;
            private Object delFlag;
            private Object gradeType;
            /**
             * A primitive int, so an organization never given an id reads 0.
             */
            private int id;
            private String linkman;
            /**
             * Stored as given with no format check on mobile or address.
             */
            private String mobile;
            private String name;
            private Object organizations;
            private Object registerDate;
            private Object updateTime;

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(Object delFlag) {
                this.delFlag = delFlag;
            }

            public Object getGradeType() {
                return gradeType;
            }

            public void setGradeType(Object gradeType) {
                this.gradeType = gradeType;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public Object getRegisterDate() {
                return registerDate;
            }

            public void setRegisterDate(Object registerDate) {
                this.registerDate = registerDate;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getOrganizations() {
                return organizations;
            }

            public void setOrganizations(Object organizations) {
                this.organizations = organizations;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class IncomesBean implements Serializable {

            /**
             * amount is an int, so a fractional value cannot be stored: setAmount(12.5) does not
             * compile, and (int) 12.5 truncates to 12, while DeductReasonsBean keeps its amount as
             * a double.
             */
            private int amount;
            /**
             * deductReason, deductReasonMsg and deductReasonStrDesc are three independent Strings;
             * none is derived from another.
             */
            private String deductReason;
            private String deductReasonMsg;
            private String deductReasonStrDesc;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getDeductReason() {
                return deductReason;
            }

            public void setDeductReason(String deductReason) {
                this.deductReason = deductReason;
            }

            public String getDeductReasonStrDesc() {
                return deductReasonStrDesc;
            }

            public void setDeductReasonStrDesc(String deductReasonStrDesc) {
                this.deductReasonStrDesc = deductReasonStrDesc;
            }

            public String getDeductReasonMsg() {
                return deductReasonMsg;
            }

            public void setDeductReasonMsg(String deductReasonMsg) {
                this.deductReasonMsg = deductReasonMsg;
            }
        }

        /**
         * Shares field names with IncomesBean but no common supertype, so code cannot handle both
         * through one type, and moving data between them means copying each field by hand.
         */
        public static class DeductReasonsBean implements Serializable {

            private double amount;
            private String deductReason;
            private String deductReasonMsg;
            private String deductReasonStrDesc;

            /**
             * Returns the raw double; summing amounts from several entries in double arithmetic
             * can show rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
             */
            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getDeductReasonMsg() {
                return deductReasonMsg;
            }

            public void setDeductReasonMsg(String deductReasonMsg) {
                this.deductReasonMsg = deductReasonMsg;
            }

            public String getDeductReasonStrDesc() {
                return deductReasonStrDesc;
            }

            public void setDeductReasonStrDesc(String deductReasonStrDesc) {
                this.deductReasonStrDesc = deductReasonStrDesc;
            }

            public String getDeductReason() {
                return deductReason;
            }

            public void setDeductReason(String deductReason) {
                this.deductReason = deductReason;
            }
        }
    }
}
