/*
 * Data for the student's profile page: the student's UserInfoData plus a list of privileges. Each
 * privilege has a code and its own list of item codes.
 */
package com.midalix.common_stu_tea.bean;

import java.util.List;

/**
 * desc : 学生个人中心
 */
public class StudentUserInfoBean {
    private UserInfoData student;
    private List<UserPrivilegesDTO> userPrivileges;//会员权益

    public UserInfoData getStudent() {
        return student;
    }

    public List<UserPrivilegesDTO> getUserPrivileges() {
        return userPrivileges;
    }

    public static class UserPrivilegesDTO {
        private String code;
        private List<MemberPrivilegesItemsDTO> memberPrivilegesItems;

        public String getCode() {
            return code;
        }

        public List<MemberPrivilegesItemsDTO> getMemberPrivilegesItems() {
            return memberPrivilegesItems;
        }

        /**
         * Each item carries only a code.
         */
        public static class MemberPrivilegesItemsDTO {
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
