/*
 * Holds the teacher's finished courses together with the number of days in which a complaint may
 * be filed. Each RowsBean is one past course with its schedule, its recorded sign-in and sign-out
 * results and times, and the state of any complaint about it: type, content, handling reply and a
 * url. It shares many field names with CruuiculumBean.RowsBean but is not Serializable and has no
 * -1 defaults.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

public class OverCruuiculumBean {

    /**
     * Days, unlike the hour and minute windows in CruuiculumBean; multiply by 24 to compare it
     * with appealHoursRange.
     */
    private int complaintsDaysRange;//可申诉天数
    /**
     * Null until set; check before iterating.
     */
    private List<RowsBean> rows;

    public int getComplaintsDaysRange() {
        return complaintsDaysRange;
    }

    public void setComplaintsDaysRange(int complaintsDaysRange) {
        this.complaintsDaysRange = complaintsDaysRange;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String id;
        private String name;
        /**
         * type, teachMode and status are plain strings; nothing in this class limits them to the
         * values listed in CruuiculumBean.RowsBean.
         */
        private String type;
        private String teachMode;
        private String status;
        private String classDate;
        private String startClassTime;
        private String endClassTime;
        private String schoolName;
        private String studentNames;
        /**
         * No -1 initializer here, unlike CruuiculumBean.RowsBean, so an unset result reads 0, the
         * same as a reported 0.
         */
        private int signInStatusEnum;
        private int signOutStatusEnum;
        /**
         * Raw strings in the server's format; parse them before comparing with startClassTime or
         * endClassTime, e.g. to see whether sign-in came after the start.
         */
        private String signInTime;
        private String signOutTime;
        /**
         * Check this flag before complaintsStatus: that field reads 0 even when no complaint
         * exists, and 0 there would look like a rejection.
         */
        private int isComplaints;//0 未申诉 1 已申诉
        /**
         * The four codes are not in life-cycle order, since 2 is the pending state; test each code
         * by value rather than with ranges such as greater than 0.
         */
        private int complaintsStatus;//0 拒绝 1 通过 2 申诉中 3 驳回
        private String complaintsType;
        private String complaintsContent;
        /**
         * Together with complaintsType and complaintsContent, held exactly as received with no
         * checks here.
         */
        private String disposeContent;
        private String url;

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

        public int getIsComplaints() {
            return isComplaints;
        }

        public void setIsComplaints(int isComplaints) {
            this.isComplaints = isComplaints;
        }

        public int getComplaintsStatus() {
            return complaintsStatus;
        }

        public void setComplaintsStatus(int complaintsStatus) {
            this.complaintsStatus = complaintsStatus;
        }

        public String getComplaintsType() {
            return complaintsType;
        }

        public void setComplaintsType(String complaintsType) {
            this.complaintsType = complaintsType;
        }

        public String getComplaintsContent() {
            return complaintsContent;
        }

        public void setComplaintsContent(String complaintsContent) {
            this.complaintsContent = complaintsContent;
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
    }
}
