package com.midalix.common_stu_tea.bean;

//资源库目录
public class QuLibrayBean {
}
