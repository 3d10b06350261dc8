/*
 * Holds a boolean flag and two nested records: a homework record, which itself nests a class-group
 * record and a music-group record, and a teacher attendance record. Every method only stores or
 * returns one field, so there is no validation, conversion or derived value anywhere, and setters
 * may be called in any order. Getters return the stored objects themselves, so a nested record
 * fetched from one instance and then changed is changed inside that instance too. Unset fields
 * keep Java defaults: 0 for int, false for boolean, null for String and nested beans.
 */
package com.cyrirex.teacher.bean;

/**
 * A new instance has notRturnErrorInfo false and both nested records null, so callers reading
 * getCourseHomeworkInfo() or getTeacherAttendanceInfo() must check for null before dereferencing.
 */
public class SignBackOverCruiculumBean {

    /**
     * Primitive boolean, so an absent value cannot be told apart from an explicit false; both read
     * as false.
     */
    private boolean notRturnErrorInfo;
    /**
     * Either nested record may be set without the other; nothing here requires both or checks that
     * their ids agree.
     */
    private CourseHomeworkInfoBean courseHomeworkInfo;
    private TeacherAttendanceInfoBean teacherAttendanceInfo;

    public boolean isNotRturnErrorInfo() {
        return notRturnErrorInfo;
    }

    public void setNotRturnErrorInfo(boolean notRturnErrorInfo) {
        this.notRturnErrorInfo = notRturnErrorInfo;
    }

    /**
     * Returns the stored reference rather than a copy, so edits made through it land in this
     * container.
     */
    public CourseHomeworkInfoBean getCourseHomeworkInfo() {
        return courseHomeworkInfo;
    }

    /**
     * Replaces the whole homework record; null is accepted and clears it.
     */
    public void setCourseHomeworkInfo(CourseHomeworkInfoBean courseHomeworkInfo) {
        this.courseHomeworkInfo = courseHomeworkInfo;
    }

    public TeacherAttendanceInfoBean getTeacherAttendanceInfo() {
        return teacherAttendanceInfo;
    }

    /**
     * Like setCourseHomeworkInfo, this keeps the caller's object, which stays shared between the
     * caller and this container.
     */
    public void setTeacherAttendanceInfo(TeacherAttendanceInfoBean teacherAttendanceInfo) {
        this.teacherAttendanceInfo = teacherAttendanceInfo;
    }

    /**
     * Static nested class, so it can be created as new
     * SignBackOverCruiculumBean.CourseHomeworkInfoBean() without an outer instance. It carries its
     * group context twice, as plain ids and as full nested records.
     */
    public static class CourseHomeworkInfoBean {

        /**
         * An int id defaults to 0, so a record never given an id reports 0.
         */
        private int id;
        private String content;
        /**
         * attachments is a single String; any splitting into several items is left to callers.
         */
        private String attachments;
        /**
         * completedNum and expectNum are independent ints. Nothing keeps completedNum at or below
         * expectNum, so a record set to 5 and 3 is stored as given, and any ratio a caller
         * computes must guard against expectNum being 0.
         */
        private int completedNum;
        /**
         * expiryDate, updateTime and createTime are unparsed Strings with no format checked here,
         * so ordering or comparing them needs parsing by the caller.
         */
        private String expiryDate;
        private int expectNum;
        private String updateTime;
        /**
         * classGroup and classGroupId are stored separately, and setClassGroup does not update
         * classGroupId. Unless callers set both, a record can hold classGroupId 12 beside a
         * classGroup whose getId() returns 7.
         */
        private ClassGroupBean classGroup;
        /**
         * When classGroup is null, getClassGroupId() still returns 0 while getClassGroup().getId()
         * throws NullPointerException, so the choice between the two matters.
         */
        private int classGroupId;
        private int courseScheduleId;
        /**
         * musicGroupId is a String while classGroupId and courseScheduleId are ints. It is not
         * synchronised with musicGroup.getId(), which is also a String.
         */
        private String musicGroupId;
        /**
         * groupType is free text. It also appears in ClassGroupBean and TeacherAttendanceInfoBean,
         * with no enum or check tying the copies together.
         */
        private String groupType;
        /**
         * Stays null until setMusicGroup is called; the getter never creates one.
         */
        private MusicGroupBean musicGroup;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAttachments() {
            return attachments;
        }

        public void setAttachments(String attachments) {
            this.attachments = attachments;
        }

        /**
         * Returns the stored count with no recalculation; nothing here counts anything from
         * attachments or the class group.
         */
        public int getCompletedNum() {
            return completedNum;
        }

        public void setCompletedNum(int completedNum) {
            this.completedNum = completedNum;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public int getExpectNum() {
            return expectNum;
        }

        public void setExpectNum(int expectNum) {
            this.expectNum = expectNum;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public ClassGroupBean getClassGroup() {
            return classGroup;
        }

        public void setClassGroup(ClassGroupBean classGroup) {
            this.classGroup = classGroup;
        }

        public int getClassGroupId() {
            return classGroupId;
        }

        /**
         * Any int is accepted, including 0 and negative values.
         */
        public void setClassGroupId(int classGroupId) {
            this.classGroupId = classGroupId;
        }

        public int getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(int courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getMusicGroupId() {
            return musicGroupId;
        }

        public void setMusicGroupId(String musicGroupId) {
            this.musicGroupId = musicGroupId;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public MusicGroupBean getMusicGroup() {
            return musicGroup;
        }

        public void setMusicGroup(MusicGroupBean musicGroup) {
            this.musicGroup = musicGroup;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Static nested record whose id is an int, unlike MusicGroupBean, whose id is a String.
         */
        public static class ClassGroupBean {

            private int id;
            private String name;
            private String type;
            /**
             * This musicGroupId is a separate slot from the homework record's musicGroupId; no
             * code keeps them equal.
             */
            private String musicGroupId;
            private String groupType;
            /**
             * subjectIdList, userIds and classNames are single Strings, not collections; this
             * class never splits them.
             */
            private String subjectIdList;
            private String subjectName;
            private String teachMode;
            /**
             * studentNum and expectStudentNum are stored with no bound between them, so either may
             * exceed the other.
             */
            private int studentNum;
            private int expectStudentNum;
            /**
             * currentClassTimes and totalClassTimes are likewise unbounded: a group set to 10 and
             * 8 is accepted, and progress shown as current/total must guard against a total of 0.
             */
            private int currentClassTimes;
            private int totalClassTimes;
            private String userIds;
            private String classNames;
            private String img;
            /**
             * delFlag is a plain int defaulting to 0; no values are defined or checked here.
             */
            private int delFlag;
            /**
             * createTime and updateTime are Strings with no format enforced.
             */
            private String createTime;
            private String updateTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public String getMusicGroupId() {
                return musicGroupId;
            }

            public void setMusicGroupId(String musicGroupId) {
                this.musicGroupId = musicGroupId;
            }

            public String getGroupType() {
                return groupType;
            }

            public void setGroupType(String groupType) {
                this.groupType = groupType;
            }

            public String getSubjectIdList() {
                return subjectIdList;
            }

            public void setSubjectIdList(String subjectIdList) {
                this.subjectIdList = subjectIdList;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getTeachMode() {
                return teachMode;
            }

            public void setTeachMode(String teachMode) {
                this.teachMode = teachMode;
            }

            public int getStudentNum() {
                return studentNum;
            }

            public void setStudentNum(int studentNum) {
                this.studentNum = studentNum;
            }

            public int getExpectStudentNum() {
                return expectStudentNum;
            }

            public void setExpectStudentNum(int expectStudentNum) {
                this.expectStudentNum = expectStudentNum;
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

            public String getUserIds() {
                return userIds;
            }

            public void setUserIds(String userIds) {
                this.userIds = userIds;
            }

            public String getClassNames() {
                return classNames;
            }

            public void setClassNames(String classNames) {
                this.classNames = classNames;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Static nested record whose id is a String, matching the String musicGroupId fields
         * elsewhere in this file rather than the int ids.
         */
        public static class MusicGroupBean {

            private String id;
            private String name;
            /**
             * The int counts groupMemberNum, improventClassesNum and payNum default to 0, which
             * reads the same as a real zero.
             */
            private int groupMemberNum;
            private String enlightenmentCourseTime;
            /**
             * schoolId, organId and the other int ids also default to 0 when unset, so a missing
             * id cannot be told apart from 0.
             */
            private int schoolId;
            private int organId;
            /**
             * expectStartGroupDate, billStartDate and paymentExpireDate are kept as Strings with
             * no parsing or ordering check.
             */
            private String expectStartGroupDate;
            /**
             * isExtraClass is a String rather than a boolean, so tests on it must compare text.
             * Following getter naming for a property called isExtraClass, its accessor is
             * getIsExtraClass.
             */
            private String isExtraClass;
            private String billStartDate;
            private String paymentExpireDate;
            private String address;
            /**
             * directorUserId, educationalTeacherId and teamTeacherId are ints, while the matching
             * names (directorUserName, educationalTeacherName, teamTeacherName) are separate
             * Strings set on their own.
             */
            private int directorUserId;
            private int educationalTeacherId;
            private int teamTeacherId;
            private int operatorUserId;
            private int chargeTypeId;
            private int cooperationOrganId;
            /**
             * enrollClasses, courseForm, ownershipType, paymentMonths, parentMeetingTime and
             * settlementType are all Strings, so any numeric or list reading of them is up to the
             * caller.
             */
            private String enrollClasses;
            private String courseForm;
            private String ownershipType;
            private String paymentMonths;
            private String parentMeetingTime;
            private String settlementType;
            /**
             * status is a String here, while TeacherAttendanceInfoBean.status is an int.
             */
            private String status;
            private String updateTime;
            /**
             * The only boolean field in this class; it is read through isClassroomLessons() and
             * defaults to false.
             */
            private boolean classroomLessons;
            private String memo;
            /**
             * schoolName and organName sit beside schoolId and organId, with nothing tying each
             * name to its id.
             */
            private String schoolName;
            private String educationalTeacherName;
            private String teamTeacherName;
            private String createTime;
            private String directorUserName;
            private String img;
            private String chargeTypeName;
            private int improventClassesNum;
            /**
             * Paired with cooperationOrganId, but the two are set independently and may disagree.
             */
            private String cooperationOrganName;
            private String organName;
            private int payNum;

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

            public int getGroupMemberNum() {
                return groupMemberNum;
            }

            public void setGroupMemberNum(int groupMemberNum) {
                this.groupMemberNum = groupMemberNum;
            }

            public String getEnlightenmentCourseTime() {
                return enlightenmentCourseTime;
            }

            public void setEnlightenmentCourseTime(String enlightenmentCourseTime) {
                this.enlightenmentCourseTime = enlightenmentCourseTime;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public int getOrganId() {
                return organId;
            }

            public void setOrganId(int organId) {
                this.organId = organId;
            }

            public String getExpectStartGroupDate() {
                return expectStartGroupDate;
            }

            public void setExpectStartGroupDate(String expectStartGroupDate) {
                this.expectStartGroupDate = expectStartGroupDate;
            }

            public String getIsExtraClass() {
                return isExtraClass;
            }

            public void setIsExtraClass(String isExtraClass) {
                this.isExtraClass = isExtraClass;
            }

            public String getBillStartDate() {
                return billStartDate;
            }

            public void setBillStartDate(String billStartDate) {
                this.billStartDate = billStartDate;
            }

            public String getPaymentExpireDate() {
                return paymentExpireDate;
            }

            public void setPaymentExpireDate(String paymentExpireDate) {
                this.paymentExpireDate = paymentExpireDate;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getDirectorUserId() {
                return directorUserId;
            }

            public void setDirectorUserId(int directorUserId) {
                this.directorUserId = directorUserId;
            }

            public int getEducationalTeacherId() {
                return educationalTeacherId;
            }

            public void setEducationalTeacherId(int educationalTeacherId) {
                this.educationalTeacherId = educationalTeacherId;
            }

            public int getTeamTeacherId() {
                return teamTeacherId;
            }

            public void setTeamTeacherId(int teamTeacherId) {
                this.teamTeacherId = teamTeacherId;
            }

            public int getOperatorUserId() {
                return operatorUserId;
            }

            public void setOperatorUserId(int operatorUserId) {
                this.operatorUserId = operatorUserId;
            }

            public int getChargeTypeId() {
                return chargeTypeId;
            }

            public void setChargeTypeId(int chargeTypeId) {
                this.chargeTypeId = chargeTypeId;
            }

            public int getCooperationOrganId() {
                return cooperationOrganId;
            }

            public void setCooperationOrganId(int cooperationOrganId) {
                this.cooperationOrganId = cooperationOrganId;
            }

            public String getEnrollClasses() {
                return enrollClasses;
            }

            public void setEnrollClasses(String enrollClasses) {
                this.enrollClasses = enrollClasses;
            }

            public String getCourseForm() {
                return courseForm;
            }

            public void setCourseForm(String courseForm) {
                this.courseForm = courseForm;
            }

            public String getOwnershipType() {
                return ownershipType;
            }

            public void setOwnershipType(String ownershipType) {
                this.ownershipType = ownershipType;
            }

            public String getPaymentMonths() {
                return paymentMonths;
            }

            public void setPaymentMonths(String paymentMonths) {
                this.paymentMonths = paymentMonths;
            }

            public String getParentMeetingTime() {
                return parentMeetingTime;
            }

            public void setParentMeetingTime(String parentMeetingTime) {
                this.parentMeetingTime = parentMeetingTime;
            }

            public String getSettlementType() {
                return settlementType;
            }

            public void setSettlementType(String settlementType) {
                this.settlementType = settlementType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public boolean isClassroomLessons() {
                return classroomLessons;
            }

            public void setClassroomLessons(boolean classroomLessons) {
                this.classroomLessons = classroomLessons;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getEducationalTeacherName() {
                return educationalTeacherName;
            }

            public void setEducationalTeacherName(String educationalTeacherName) {
                this.educationalTeacherName = educationalTeacherName;
            }

            public String getTeamTeacherName() {
                return teamTeacherName;
            }

            public void setTeamTeacherName(String teamTeacherName) {
                this.teamTeacherName = teamTeacherName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDirectorUserName() {
                return directorUserName;
            }

            public void setDirectorUserName(String directorUserName) {
                this.directorUserName = directorUserName;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getChargeTypeName() {
                return chargeTypeName;
            }

            public void setChargeTypeName(String chargeTypeName) {
                this.chargeTypeName = chargeTypeName;
            }

            public int getImproventClassesNum() {
                return improventClassesNum;
            }

            public void setImproventClassesNum(int improventClassesNum) {
                this.improventClassesNum = improventClassesNum;
            }

            public String getCooperationOrganName() {
                return cooperationOrganName;
            }

            public void setCooperationOrganName(String cooperationOrganName) {
                this.cooperationOrganName = cooperationOrganName;
            }

            public String getOrganName() {
                return organName;
            }

            public void setOrganName(String organName) {
                this.organName = organName;
            }

            public int getPayNum() {
                return payNum;
            }

            public void setPayNum(int payNum) {
                this.payNum = payNum;
            }
        }
    }

    /**
     * Static nested record. Its classGroupId and courseScheduleId are ints and its musicGroupId is
     * a String, as in CourseHomeworkInfoBean, so values can be copied between the two without
     * conversion.
     */
    public static class TeacherAttendanceInfoBean {

        /**
         * Every id here except musicGroupId is an int defaulting to 0.
         */
        private int id;
        private int teacherId;
        private int classGroupId;
        private String musicGroupId;
        private int courseScheduleId;
        private String groupType;
        /**
         * signInTime and signOutTime are unparsed Strings with no ordering enforced, so a sign-out
         * earlier than the sign-in is stored as given.
         */
        private String signInTime;
        private String signOutTime;
        private String createTime;
        /**
         * status and signOutStatus are ints but signInStatus is a String, so code reading the
         * sign-in and sign-out states must handle the two types differently.
         */
        private int status;
        /**
         * remark is free text and is null until set.
         */
        private String remark;
        private String signInStatus;
        /**
         * Each of sign-in and sign-out keeps its coordinates in one String; no splitting or range
         * check of latitude and longitude happens here.
         */
        private String signInLongitudeLatitude;
        /**
         * update is an int defaulting to 0; nothing here restricts its values.
         */
        private int update;
        /**
         * Has the same name as ClassGroupBean.currentClassTimes but is stored separately, so the
         * two can differ.
         */
        private int currentClassTimes;
        private String signOutLongitudeLatitude;
        private int signOutStatus;
        /**
         * A single String; any list structure inside it is left to callers.
         */
        private String signOutAttachments;

        /**
         * Accessors are not in field order, but every field still has a getter and setter pair.
         */
        public String getSignOutAttachments() {
            return signOutAttachments;
        }

        public void setSignOutAttachments(String signOutAttachments) {
            this.signOutAttachments = signOutAttachments;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSignOutLongitudeLatitude() {
            return signOutLongitudeLatitude;
        }

        public void setSignOutLongitudeLatitude(String signOutLongitudeLatitude) {
            this.signOutLongitudeLatitude = signOutLongitudeLatitude;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public int getCurrentClassTimes() {
            return currentClassTimes;
        }

        public void setCurrentClassTimes(int currentClassTimes) {
            this.currentClassTimes = currentClassTimes;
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

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public String getMusicGroupId() {
            return musicGroupId;
        }

        public void setMusicGroupId(String musicGroupId) {
            this.musicGroupId = musicGroupId;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSignInStatus() {
            return signInStatus;
        }

        public void setSignInStatus(String signInStatus) {
            this.signInStatus = signInStatus;
        }

        public int getSignOutStatus() {
            return signOutStatus;
        }

        public void setSignOutStatus(int signOutStatus) {
            this.signOutStatus = signOutStatus;
        }
    }
}
