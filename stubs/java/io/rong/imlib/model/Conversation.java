// Stand-in for the chat SDK's Conversation model: only its ConversationType enum.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, SYSTEM
    }
}
