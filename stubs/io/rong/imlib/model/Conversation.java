// Stand-in for RongCloud IM's Conversation (a cloud messaging service), written for this project:
// only the conversation types.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * Only two of RongCloud's conversation types.
         */
        PRIVATE, DISCUSSION
    }
}
