/*
 * Immutable, Serializable identity of the user in class (id, name, role). It travels inside
 * LoginResult and is exposed as LiveData by ClassViewModel.
 */
package com.midalix.live_teaching.model;

import java.io.Serializable;

/**
 * 当前登录课堂的用户
 */
public class UserInfo implements Serializable {

    private String userId;
    private String userName;
    private Role role;

    public UserInfo(String userId, String userName, Role role) {
        this.userId = userId;
        this.userName = userName;
        this.role = role;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Role getRole() {
        return role;
    }
}
