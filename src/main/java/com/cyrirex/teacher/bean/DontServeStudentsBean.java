/*
 * Holds one student for a letter-indexed list, adding user details and a local selection flag to
 * the index library's base bean. The base bean sorts and groups entries by the pinyin of whatever
 * getTarget returns, which here is the student's name.
 */
package com.cyrirex.teacher.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class DontServeStudentsBean extends BaseIndexPinyinBean {

    private String userId;
    private String name;
    private String headUrl;
    private String subjectName;
    private String musicGroupName;
    private String userType;
    /**
     * Starts false on every new instance, so a selection is lost whenever the list is rebuilt from
     * new objects.
     */
    private boolean select;//本地选中状态

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getMusicGroupName() {
        return musicGroupName;
    }

    public void setMusicGroupName(String musicGroupName) {
        this.musicGroupName = musicGroupName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getTarget() {
        return name;
    }
}
