// Stand-in for the RongCloud IMKit entry point (io.rong.imkit.RongIM): the IM service in memory. A token is
// checked with the backend at the system property teacher.base.url (the backend stand-in issues it at login);
// messages are kept per connected user and reach no other device.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversation.ConversationActivity;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, String> groupNames = new HashMap<>();
    /** Conversations by user id, then by type and target. */
    private final Map<String, Map<String, StoredConversation>> conversations = new HashMap<>();
    /** Users and groups whose provider was asked once already. */
    private final Set<String> asked = new HashSet<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private ConnectionStatus connectionStatus = ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private long sent;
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
     * Goes to CONNECTING, asks the backend whose token it is, then answers on the main thread:
     * CONNECTED and that user's id, or UNCONNECTED and RC_CONN_TOKEN_INCORRECT for an empty or
     * unknown token, or NETWORK_UNAVAILABLE when the backend can't be reached.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        INSTANCE.setStatus(ConnectionStatus.CONNECTING);
        Single.fromCallable(() -> userIdOf(token)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userId -> {
                    INSTANCE.currentUserId = userId;
                    INSTANCE.setStatus(ConnectionStatus.CONNECTED);
                    if (callback != null) {
                        callback.onSuccess(userId);
                    }
                }, error -> {
                    boolean incorrect = error instanceof IllegalArgumentException;
                    INSTANCE.currentUserId = null;
                    INSTANCE.setStatus(incorrect ? ConnectionStatus.UNCONNECTED : ConnectionStatus.NETWORK_UNAVAILABLE);
                    if (callback != null) {
                        callback.onError(incorrect ? RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
                                : RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE);
                    }
                });
    }

    /** The user id of an issued token; IllegalArgumentException for an empty or unknown one. */
    private static String userIdOf(String token) throws IOException {
        if (TextUtils.isEmpty(token)) {
            throw new IllegalArgumentException("empty token");
        }
        URL url = new URL(System.getProperty("teacher.base.url", "") + "im/connect?token=" + URLEncoder.encode(token, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (answer.optInt("code") != 200) {
                throw new IllegalArgumentException(answer.optString("msg"));
            }
            return answer.getString("data");
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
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
        currentUserId = null;
        setStatus(ConnectionStatus.UNCONNECTED);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
            changed();
        }
    }

    /**
     * Stores the text as the connected user's latest message of the conversation and answers
     * onSuccess on the main thread; RC_NET_UNAVAILABLE when not connected.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, String content, RongIMClient.SendMessageCallback callback) {
        if (refusedWhenNotConnected(callback)) {
            return;
        }
        StoredConversation conversation = conversation(type, targetId, null);
        conversation.messages.add(new String[]{currentUserId, content});
        conversation.lastSent = ++sent;
        changed();
        mainHandler.post(callback::onSuccess);
    }

    /**
     * Accepts a command while connected and answers onSuccess on the main thread, keeping it in no
     * conversation (nobody else is in the room to carry it out); RC_NET_UNAVAILABLE when not connected.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, CommandMessage command, RongIMClient.SendMessageCallback callback) {
        if (refusedWhenNotConnected(callback)) {
            return;
        }
        mainHandler.post(callback::onSuccess);
    }

    /** Answers RC_NET_UNAVAILABLE on the main thread, and true, when not connected. */
    private boolean refusedWhenNotConnected(RongIMClient.SendMessageCallback callback) {
        if (connectionStatus == ConnectionStatus.CONNECTED) {
            return false;
        }
        mainHandler.post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE));
        return true;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    /** Opens the conversation screen of the stand-in. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (currentUserId != null) {
            conversation(type, targetId, title);
        }
        Intent intent = new Intent(context, ConversationActivity.class)
                .putExtra("type", type.name()).putExtra("targetId", targetId).putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The connected user's conversations that hold messages, the latest first. */
    public List<StoredConversation> getConversations() {
        List<StoredConversation> list = new ArrayList<>();
        if (currentUserId != null && conversations.containsKey(currentUserId)) {
            for (StoredConversation conversation : conversations.get(currentUserId).values()) {
                if (!conversation.messages.isEmpty()) {
                    list.add(conversation);
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.lastSent, a.lastSent));
        return list;
    }

    /** The connected user's conversation, made on first use. */
    public StoredConversation conversation(Conversation.ConversationType type, String targetId, String title) {
        Map<String, StoredConversation> mine = conversations.computeIfAbsent(String.valueOf(currentUserId), k -> new HashMap<>());
        StoredConversation conversation = mine.computeIfAbsent(type.getName() + ":" + targetId,
                k -> new StoredConversation(Conversation.obtain(type, targetId, title)));
        if (!TextUtils.isEmpty(title)) {
            conversation.title = title;
        }
        return conversation;
    }

    /**
     * A user's or group's name: from the cache, else asked once of the app's provider (which may
     * answer later through refreshUserInfoCache), else the given fallback.
     */
    public String nameOf(Conversation.ConversationType type, String id, String fallback) {
        if (asked.add(type.getName() + ":" + id)) {
            if (type == Conversation.ConversationType.GROUP && groupInfoProvider != null) {
                Group group = groupInfoProvider.getGroupInfo(id);
                if (group != null) {
                    groupNames.put(id, group.getName());
                }
            } else if (type == Conversation.ConversationType.PRIVATE && userInfoProvider != null) {
                refreshUserInfoCache(userInfoProvider.getUserInfo(id));
            }
        }
        UserInfo info = userInfoCache.get(id);
        String name = type == Conversation.ConversationType.GROUP ? groupNames.get(id) : info != null ? info.getName() : null;
        return !TextUtils.isEmpty(name) ? name : TextUtils.isEmpty(fallback) ? id : fallback;
    }

    public ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    /** Called on the main thread after a message is stored or a user's info changes. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            mainHandler.post(listener);
        }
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
        changed();
    }

    /** A conversation and its messages, oldest first, each {sender user id, text}. */
    public static final class StoredConversation {
        public final Conversation conversation;
        public final List<String[]> messages = new ArrayList<>();
        public String title;
        long lastSent;

        StoredConversation(Conversation conversation) {
            this.conversation = conversation;
            this.title = conversation.getConversationTitle();
        }
    }
}
