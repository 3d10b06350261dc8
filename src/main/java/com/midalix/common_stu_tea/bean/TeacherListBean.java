/*
 * Friend row for the contact list. getTarget gives BaseIndexPinyinBean the nickname to index, and
 * TeacherListAdapter reads the nickname, the tags and the nested friend.
 */
package com.midalix.common_stu_tea.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * desc : 好友（老师/学生）列表，按昵称拼音建索引
 */
public class TeacherListBean extends BaseIndexPinyinBean {
    private String friendId;
    private String friendNickname;
    private String tags;
    private FriendBean friend;
    private boolean select;//本地选中状态

    public String getFriendId() {
        return friendId;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public String getTags() {
        return tags;
    }

    public FriendBean getFriend() {
        return friend;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getTarget() {
        return friendNickname;
    }

    public static class FriendBean {
        private String avatar;
        /**
         * TeacherListAdapter checks this by substring: a value holding SYSTEM or TEACHER, or an
         * empty one, is not shown as a student.
         */
        private String userType;

        public String getAvatar() {
            return avatar;
        }

        public String getUserType() {
            return userType;
        }
    }
}
