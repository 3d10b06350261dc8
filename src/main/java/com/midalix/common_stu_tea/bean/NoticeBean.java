package com.midalix.common_stu_tea.bean;

//群公告列表
public class NoticeBean {
}
