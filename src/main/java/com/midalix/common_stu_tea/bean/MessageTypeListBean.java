package com.midalix.common_stu_tea.bean;

//消息类型
public class MessageTypeListBean {
}
