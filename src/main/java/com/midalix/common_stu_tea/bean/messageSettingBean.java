package com.midalix.common_stu_tea.bean;

//会话设置
public class messageSettingBean {
}
