/*
 * Maps course-type and teaching-mode codes to Chinese display labels through a lazily created
 * singleton that holds no state. Null and unrecognised codes map to the empty string, so callers
 * can use the label without checks.
 */
package com.midalix.common_stu_tea.util;

/**
 * 课程类型、授课方式的代码转成界面上显示的名称
 */
public class ClassTypeUtils {
    /**
     * volatile ensures the double-checked getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile ClassTypeUtils instance;

    private ClassTypeUtils() {
    }

    public static ClassTypeUtils getInstance() {
        if (instance == null) {
            synchronized (ClassTypeUtils.class) {
                if (instance == null) {
                    instance = new ClassTypeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 课程类型名称，未知类型返回空串（列表只显示课程名）
     */
    public String getClassName(String type) {
        if (type == null) {
            return "";
        }
        // Several codes share a label: VIP and COMM both give VIP课, and three online codes give
        // 网管课.
        switch (type) {
            case "VIP":
            case "COMM":
                return "VIP课";
            case "PRACTICE":
            case "HIGH_ONLINE":
            case "MUSIC_NETWORK":
                return "网管课";
            case "DEMO":
                return "试听课";
            default:
                return "";
        }
    }

    /**
     * 班级的上课方式：线上、线下、线上+线下
     */
    public String getClassModle(String classMode) {
        // MIX is the only extra case; every other code goes to the teaching-mode mapping, so
        // ONLINE gives 线上 and an unknown code gives an empty string.
        if ("MIX".equals(classMode)) {
            return "线上+线下";
        }
        return getClassTeacherModle(classMode);
    }

    /**
     * 单节课的授课方式：线上、线下
     */
    public String getClassTeacherModle(String teachMode) {
        if ("ONLINE".equals(teachMode)) {
            return "线上";
        } else if ("OFFLINE".equals(teachMode)) {
            return "线下";
        }
        return "";
    }
}
