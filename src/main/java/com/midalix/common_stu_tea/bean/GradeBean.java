/*
 * Immutable key/value pair: both fields are set only in the constructor, and neither has a setter.
 */
package com.midalix.common_stu_tea.bean;

import java.io.Serializable;

/**
 * 年级，key 为年级编号，value 为显示名称。放进 Bundle 传递，所以是 Serializable。
 */
public class GradeBean implements Serializable {
    private String key;
    private String value;

    public GradeBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
