package com.midalix.common_stu_tea.bean;

//添加银行卡结果
public class AddBankCardBean {
}
