package com.midalix.common_stu_tea.bean;

//交易明细
public class TransactionRecordBean {
}
