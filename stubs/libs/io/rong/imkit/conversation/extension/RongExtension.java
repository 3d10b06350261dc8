// Stand-in for the RongCloud IMKit chat input panel (io.rong.imkit.conversation.extension.RongExtension): the conversation it belongs to.
package io.rong.imkit.conversation.extension;

import io.rong.imlib.model.Conversation;

public class RongExtension {

    private final Conversation.ConversationType conversationType;
    private final String targetId;

    public RongExtension(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
