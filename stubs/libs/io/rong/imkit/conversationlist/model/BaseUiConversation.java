// Stand-in for the RongCloud IMKit conversation list item (io.rong.imkit.conversationlist.model.BaseUiConversation).
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {

    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }
}
