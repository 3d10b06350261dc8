/*
 * Request body that can only be written: every field has a setter and none has a getter. Any field
 * left unset stays null.
 */
package com.midalix.common_stu_tea.bean;

/**
 * desc : 添加伴奏，序列化成 JSON 提交
 */
public class AddAccompanimentBean {
    private String name;
    /**
     * subjectIds is a single String, not a list.
     */
    private String subjectIds;
    private String speed;
    private String type;//个人上传为 PERSON
    private String url;

    public void setName(String name) {
        this.name = name;
    }

    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
