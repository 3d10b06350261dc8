package com.midalix.common_stu_tea.bean;

//群成员详情
public class GruopUserInfoBean {
}
