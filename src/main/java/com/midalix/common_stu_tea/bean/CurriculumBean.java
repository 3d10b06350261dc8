package com.midalix.common_stu_tea.bean;

//学生课程
public class CurriculumBean {
}
