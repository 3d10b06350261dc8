package com.midalix.common_stu_tea.bean;

//账户余额
public class MyAcountBean {
}
