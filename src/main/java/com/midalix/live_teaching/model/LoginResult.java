/*
 * Serializable pair of the joined room id and user, passed as the "extra_login_result" Intent
 * extra and read back by ClassActivity.
 */
package com.midalix.live_teaching.model;

import java.io.Serializable;

/**
 * 登录课堂的结果，作为 extra 传给课堂页面
 */
public class LoginResult implements Serializable {

    private String roomId;
    private UserInfo userInfo;

    public LoginResult(String roomId, UserInfo userInfo) {
        this.roomId = roomId;
        this.userInfo = userInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
