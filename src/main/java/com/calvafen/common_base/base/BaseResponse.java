/*
 * Gson model of the response envelope; BaseObserver reads code, msg and data from it.
 */
package com.calvafen.common_base.base;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的外层结构 {"code":200,"msg":"ok","data":...}
 */
public class BaseResponse<T> {
    /**
     * Stays 0 when the key is absent, and BaseObserver treats that as a failure because it is not
     * 200.
     */
    private int code;
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
