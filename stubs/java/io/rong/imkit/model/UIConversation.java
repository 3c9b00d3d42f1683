// Stand-in for the chat SDK's UIConversation: one entry of the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private String conversationSenderId;

    public UIConversation(Conversation.ConversationType conversationType, String conversationTargetId,
                          String conversationSenderId) {
        this.conversationType = conversationType;
        this.conversationTargetId = conversationTargetId;
        this.conversationSenderId = conversationSenderId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    /** Sender of the last message; null while the conversation has no message. */
    public String getConversationSenderId() {
        return conversationSenderId;
    }
}
