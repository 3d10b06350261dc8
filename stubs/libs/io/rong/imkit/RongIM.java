// Stand-in for the RongCloud IMKit entry point (io.rong.imkit.RongIM): state in memory, answering as a kit that cannot reach its server.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private ConnectionStatus connectionStatus = ConnectionStatus.UNCONNECTED;
    private RongIMClient.ConnectionStatusListener connectionStatusListener;
    private UserDataProvider.UserInfoProvider userInfoProvider;
    private UserDataProvider.GroupInfoProvider groupInfoProvider;
    private ConversationListBehaviorListener conversationListBehaviorListener;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Goes to CONNECTING, then fails on the main thread: an empty token is rejected, any other
     * token ends in NETWORK_UNAVAILABLE because there is no IM server to reach.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        INSTANCE.setStatus(ConnectionStatus.CONNECTING);
        INSTANCE.mainHandler.post(() -> {
            if (TextUtils.isEmpty(token)) {
                INSTANCE.setStatus(ConnectionStatus.UNCONNECTED);
                if (callback != null) {
                    callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            } else {
                INSTANCE.setStatus(ConnectionStatus.NETWORK_UNAVAILABLE);
                if (callback != null) {
                    callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.userInfoProvider = provider;
    }

    public static void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        INSTANCE.groupInfoProvider = provider;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        INSTANCE.conversationListBehaviorListener = listener;
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    public void logout() {
        setStatus(ConnectionStatus.UNCONNECTED);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * Fails on the main thread with NETWORK_UNAVAILABLE: there is no IM server to deliver to.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, String content, RongIMClient.SendMessageCallback callback) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Log.w(TAG, "聊天不可用, 未连接: private " + targetId + " " + title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        Log.w(TAG, "聊天不可用, 未连接: group " + targetId + " " + title);
    }

    private void setStatus(ConnectionStatus status) {
        if (connectionStatus == status) {
            return;
        }
        connectionStatus = status;
        RongIMClient.ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onChanged(status));
        }
    }
}
