/*
 * Holds one student in a class's roll-call list and can be passed between platform components as a
 * Parcelable. writeToParcel writes the eight fields in a fixed order, the protected constructor
 * reads them back in that same order, and CREATOR gives the platform access to that constructor
 * and to typed arrays. Adding, removing or moving a field needs the same change in both places, or
 * values end up in the wrong fields.
 */
package com.cyrirex.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本节课学员点名列表，按 subjectId 分声部
 */
public class StudentSignInListBean implements Parcelable {

    private String studentId;
    private String userName;
    private String avatar;
    /**
     * An int here, while other beans keep subjectId as a String; it is written with writeInt and
     * read with readInt, so changing its type means updating both calls.
     */
    private int subjectId;
    private String subjectName;
    /**
     * Exact upper-case strings; compare with equals.
     */
    private String status;//NORMAL LEAVE TRUANT
    private String paymentStatus;//NON_PAYMENT 未缴费
    private String currentGradeNum;

    /**
     * Leaves every field null or 0; parcel data goes through the protected constructor instead.
     */
    public StudentSignInListBean() {
    }

    protected StudentSignInListBean(Parcel in) {
        studentId = in.readString();
        userName = in.readString();
        avatar = in.readString();
        // Each read must match writeToParcel step for step: swapping this readInt with a
        // neighbouring readString would shift every field after it.
        subjectId = in.readInt();
        subjectName = in.readString();
        status = in.readString();
        paymentStatus = in.readString();
        currentGradeNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentId);
        dest.writeString(userName);
        dest.writeString(avatar);
        dest.writeInt(subjectId);
        dest.writeString(subjectName);
        dest.writeString(status);
        dest.writeString(paymentStatus);
        dest.writeString(currentGradeNum);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The platform looks up this field by the name CREATOR, so it must stay public, static and
     * final under this name.
     */
    public static final Creator<StudentSignInListBean> CREATOR = new Creator<StudentSignInListBean>() {
        @Override
        public StudentSignInListBean createFromParcel(Parcel in) {
            return new StudentSignInListBean(in);
        }

        @Override
        public StudentSignInListBean[] newArray(int size) {
            return new StudentSignInListBean[size];
        }
    };

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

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

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCurrentGradeNum() {
        return currentGradeNum;
    }

    public void setCurrentGradeNum(String currentGradeNum) {
        this.currentGradeNum = currentGradeNum;
    }
}
