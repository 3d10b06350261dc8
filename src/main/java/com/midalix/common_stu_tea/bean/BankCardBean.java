package com.midalix.common_stu_tea.bean;

//银行卡
public class BankCardBean {
}
