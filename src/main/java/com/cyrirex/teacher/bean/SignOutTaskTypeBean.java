/*
 * A homework template as a name and content pair; both are null until set, so check before
 * display.
 */
package com.cyrirex.teacher.bean;

/**
 * 签退时的作业模板
 */
public class SignOutTaskTypeBean {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
