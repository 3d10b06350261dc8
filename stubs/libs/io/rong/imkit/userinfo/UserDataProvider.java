// Stand-in for the RongCloud IMKit user/group info provider interfaces (io.rong.imkit.userinfo.UserDataProvider).
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    private UserDataProvider() {
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }
}
