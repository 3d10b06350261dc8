/*
 * Read-only teacher profile covering identity, contact details, introduction, title and subject
 * names. It also holds an ID card number and three ID card image fields, all plain Strings.
 */
package com.midalix.common_stu_tea.bean;

import java.util.List;

/**
 * desc : 老师信息
 */
public class TeacherInfoBean {
    private String id;
    private String realName;
    private String avatar;
    private String email;
    private String introduction;
    private String technicalTitles;//职称
    private List<String> subjectName;//声部
    private String idCardNo;
    private String idcardFrontImg;
    private String idcardBackImg;
    private String idcardHandImg;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTechnicalTitles() {
        return technicalTitles;
    }

    /**
     * Returns the held list itself; one teacher can have several subject names.
     */
    public List<String> getSubjectName() {
        return subjectName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdcardFrontImg() {
        return idcardFrontImg;
    }

    public String getIdcardBackImg() {
        return idcardBackImg;
    }

    public String getIdcardHandImg() {
        return idcardHandImg;
    }
}
