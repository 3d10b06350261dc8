package com.midalix.common_stu_tea.bean;

//系统消息列表
public class MessageBean {
}
