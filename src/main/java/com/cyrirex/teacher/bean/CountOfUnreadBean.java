/*
 * Holds one count value, kept as a String, with plain accessors.
 */
package com.cyrirex.teacher.bean;

//未读消息总数
public class CountOfUnreadBean {
    String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
