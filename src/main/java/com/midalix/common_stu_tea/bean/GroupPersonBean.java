package com.midalix.common_stu_tea.bean;

//学生详情
public class GroupPersonBean {
}
