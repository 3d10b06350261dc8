/*
 * Pair for IM user lookups, group lookups and a login check. Each presenter call has a matching
 * view callback, and the setLocalUser flag passed to queryFriendDetail also appears in
 * onQueryFriendDetail.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.RongIMGroupInfo;
import com.midalix.common_stu_tea.bean.RongIMUserInfo;
import com.calvafen.common_base.mvp.view.IView;

/**
 * desc : 消息页融云用户、群组信息
 */
public interface MessageUserInfoContract {
    interface view extends IView {
        void onQueryFriendDetail(RongIMUserInfo userInfo, boolean setLocalUser);

        void onQueryGroupDetail(RongIMGroupInfo groupInfo);

        //false 表示登录已失效
        void onCheckTokenOtherClient(boolean isValidToken);
    }

    interface Presenter {
        void queryFriendDetail(String userId, boolean setLocalUser);

        void queryGroupDetail(String groupId);

        void checkTokenOtherClient();
    }
}
