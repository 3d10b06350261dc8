/*
 * Read-only user profile held as Strings, including gender, birthdate and an imToken.
 * StudentUserInfoBean nests it as the student.
 */
package com.midalix.common_stu_tea.bean;

/**
 * desc : 用户信息
 */
public class UserInfoData {
    private String id;
    private String realName;
    private String phone;
    private String gender;
    private String avatar;
    private String birthdate;
    /**
     * imToken is separate from the login tokens held in UserLoginInfoData.
     */
    private String imToken;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getImToken() {
        return imToken;
    }
}
