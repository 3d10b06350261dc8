package com.cyrirex.teacher.bean;

/**
 * 创建白板房间的结果
 */
public class WhiteCreateBean {
}
