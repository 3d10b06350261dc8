/*
 * A lazily created singleton over the chat SDK. login connects with a token and forwards the chat
 * user id. The unread observer methods register for private and group conversations. sendCommand
 * sends a "ClassCommand" command message to a group or a single user. Each SDK callback is mapped
 * onto ResultCallback, with failures reported as code -1 and the SDK error code's enum name as
 * text.
 */
package com.midalix.live_teaching.im;

import com.midalix.live_teaching.common.ResultCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

/**
 * 聊天管理：连接、未读数监听、课堂指令消息
 */
public class IMManager {

    private static IMManager instance;

    private IMManager() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; the first
     * call creates it.
     */
    public static synchronized IMManager getInstance() {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    /**
     * 连接聊天服务器，成功时返回聊天用户 id
     */
    public void login(String token, ResultCallback<String> callback) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                callback.onFail(-1, errorCode.name());
            }
        });
    }

    public void addOnUnReadMessageListener(UnReadMessageManager.IUnReadMessageObserver observer) {
        // Unread counts cover only PRIVATE and GROUP conversations; other conversation types do
        // not reach the observer.
        UnReadMessageManager.getInstance().addObserver(new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, observer);
    }

    public void removeOnUnReadMessageListener(UnReadMessageManager.IUnReadMessageObserver observer) {
        UnReadMessageManager.getInstance().removeObserver(observer);
    }

    /**
     * 发送课堂指令（指令消息，不进入会话）：targetUserId 为空时发给房间内所有人，否则只发给该成员
     */
    public void sendCommand(String roomId, String targetUserId, String content, ResultCallback<Boolean> callback) {
        // Only null selects the room: a null target sends to the GROUP conversation whose id is
        // roomId, and any other value, including an empty string, is sent as a PRIVATE target. For
        // example, ("r1", null) goes to group "r1" and ("r1", "u2") goes to user "u2".
        Conversation.ConversationType type = targetUserId == null ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
        String targetId = targetUserId == null ? roomId : targetUserId;
        RongIM.getInstance().sendMessage(type, targetId, CommandMessage.obtain("ClassCommand", content), new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(true);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // The SDK error code is not passed on as a number; only its name is kept, and the
                // code is always -1.
                callback.onFail(-1, errorCode.name());
            }
        });
    }
}
