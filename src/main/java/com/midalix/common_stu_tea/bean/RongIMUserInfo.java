/*
 * User detail for the message page. Unlike most beans here, every field, including the nested
 * friend's avatar, has a setter, so code can build an instance as well as read one.
 */
package com.midalix.common_stu_tea.bean;

//融云用户详情
public class RongIMUserInfo {
    private String friendId;
    private String friendNickname;
    /**
     * getFriend returns null until a friend is set.
     */
    private FriendBean friend;

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public void setFriendNickname(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public FriendBean getFriend() {
        return friend;
    }

    public void setFriend(FriendBean friend) {
        this.friend = friend;
    }

    public static class FriendBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
