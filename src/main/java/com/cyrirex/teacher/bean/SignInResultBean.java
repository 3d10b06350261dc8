/*
 * One int status; an unset instance reads 0, the same as the normal code.
 */
package com.cyrirex.teacher.bean;

/**
 * 签到/签退/点名结果，status 0 正常 2 异常
 */
public class SignInResultBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
