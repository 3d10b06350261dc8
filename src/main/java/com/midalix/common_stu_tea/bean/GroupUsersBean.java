/*
 * Group member used by an alphabetic index: getTarget hands the nickname to BaseIndexPinyinBean as
 * the text to index. The profile data is read-only, and only the local select flag can change.
 */
package com.midalix.common_stu_tea.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * desc : 群成员，按昵称拼音建索引
 */
public class GroupUsersBean extends BaseIndexPinyinBean {
    private String userId;
    private String nickname;
    private String roleType;
    private UserBean user;
    private boolean select;//本地选中状态

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoleType() {
        return roleType;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getTarget() {
        return nickname;
    }

    /**
     * The nested user carries only an avatar.
     */
    public static class UserBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
