/*
 * Read-only student row of a homework list.
 */
package com.midalix.common_stu_tea.bean;

/**
 * desc : 作业学生列表，id 为学生作业 id
 */
public class ClassTastListbean {
    private String id;
    /**
     * userId names the student and is separate from id.
     */
    private String userId;
    private String userName;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
