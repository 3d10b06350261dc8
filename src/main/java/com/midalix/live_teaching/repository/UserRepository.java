/*
 * Joins the RTC room for a class and turns success into a LoginResult. The IM token is only
 * checked for presence. The user id is then read from shared preferences and passed with the name
 * to RtcManager.joinRoom. On success the caller gets the room id echoed by the join callback and a
 * UserInfo whose role is always LECTURER.
 */
package com.midalix.live_teaching.repository;

import android.content.Context;
import android.text.TextUtils;

import com.midalix.live_teaching.common.ResultCallback;
import com.midalix.live_teaching.model.LoginResult;
import com.midalix.live_teaching.model.Role;
import com.midalix.live_teaching.model.UserInfo;
import com.midalix.live_teaching.rtc.RtcManager;
import com.calvafen.common_base.util.SharedPreferenceUtil;

/**
 * 课堂登录：以当前老师的身份加入课程的音视频房间
 */
public class UserRepository {

    private Context context;

    public UserRepository(Context context) {
        this.context = context;
    }

    /**
     * roomId 为课程 id；isAudience 为 true 时只听不发布麦克风
     */
    public void login(String roomId, boolean isAudience, String userName, String imToken, ResultCallback<LoginResult> callback) {
        // A null or empty token fails with -1 before the RTC engine is touched.
        if (TextUtils.isEmpty(imToken)) {
            callback.onFail(-1, "聊天未登录，请重新登录");
            return;
        }
        String userId = SharedPreferenceUtil.read("userId", "");
        // The publish flag is the inverse of isAudience, so an audience member joins without
        // publishing.
        RtcManager.getInstance().joinRoom(context, roomId, userId, userName, !isAudience, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // result is the room id that RtcManager.joinRoom hands back on success.
                callback.onSuccess(new LoginResult(result, new UserInfo(userId, userName, Role.LECTURER)));
            }

            @Override
            public void onFail(int errorCode, String errorStr) {
                callback.onFail(errorCode, errorStr);
            }
        });
    }
}
